// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ProjectileUtil {
    public static InteractionHand getWeaponHoldingHand(LivingEntity shooter, Predicate<Item> isWeapon) {
        return isWeapon.test(shooter.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
    /**
     * Ignores stack and velocity; the game builds the arrow from the stack's item.
     */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrow, float velocity) { return new AbstractArrow(shooter); }
}
