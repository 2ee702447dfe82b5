// Stand-in for Minecraft's ProjectileWeaponItem.
package net.minecraft.world.item;

/**
 * Declares none of Minecraft's abstract projectile methods.
 */
public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Properties properties) { super(properties); }
}
