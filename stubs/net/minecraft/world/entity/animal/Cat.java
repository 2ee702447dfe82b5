// Stand-in for Minecraft's Cat, a mixin target.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
    public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }
    /**
     * This just passes here; the game's cat handles taming, feeding and sitting.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return super.m_6071_(player, hand); }
}
