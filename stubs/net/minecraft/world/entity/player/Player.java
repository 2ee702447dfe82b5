// Stand-in for Minecraft's Player, with the game's click order.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private boolean sneaking;
    public Component actionBar;
    public Player(Level level) { super(null, level); }
    public Abilities m_150110_() { return abilities; }
    public boolean m_6144_() { return sneaking; }
    public void m_20260_(boolean sneaking) { this.sneaking = sneaking; }
    public void m_5661_(Component message, boolean actionBar) { if (actionBar) this.actionBar = message; }
    // The entity's own interaction comes first; only a click it did not use goes to the held stack.
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_() || stack.m_41619_() || !(entity instanceof LivingEntity target)) return result;
        return stack.m_41720_().m_6880_(stack, this, target, hand);
    }
}
