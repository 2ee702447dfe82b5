// Stand-in for Minecraft's ServerLevel: a tick ticks the entities, then knightlib's due tasks.
package net.minecraft.server.level;

import dev.xylonity.knightlib.api.scheduler.TickScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();
    public ServerLevel() { super(false); }
    /**
     * Records the type count times and returns count; the game returns how many players the packet
     * reached.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(type);
        return count;
    }
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
        TickScheduler.tick(this);
    }
}
