// Stand-in for Minecraft's Item, a mixin target.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Item {
    /**
     * Properties are ignored; Minecraft's Item reads stack size and durability from them.
     */
    public Item(Properties properties) {}
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public static class Properties {}
}
