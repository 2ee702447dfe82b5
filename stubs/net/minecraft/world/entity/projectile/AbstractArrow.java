// Stand-in for Minecraft's AbstractArrow; flight is not simulated.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class AbstractArrow extends Entity {
    private Vec3 motion = new Vec3(0.0D, 0.0D, 0.0D);
    public AbstractArrow(LivingEntity owner) {
        super(null, owner.m_9236_());
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
    }
    /**
     * Only stores the scaled direction; the game also sets the arrow's rotation.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z), spread = 0.0075D * inaccuracy;
        motion = new Vec3((x / length + f_19796_.m_188583_() * spread) * velocity, (y / length + f_19796_.m_188583_() * spread) * velocity,
                (z / length + f_19796_.m_188583_() * spread) * velocity);
    }
    public Vec3 m_20184_() { return motion; }
}
