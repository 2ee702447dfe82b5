// Stand-in for Minecraft's BowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }
    /**
     * Linear here; Minecraft's bow curves it as (t*t+2t)/3 before the cap at 1.
     */
    public static float m_40661_(int ticksDrawn) { return Math.min(ticksDrawn / 20.0F, 1.0F); }
    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
