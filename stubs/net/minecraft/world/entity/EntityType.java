// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    final float width, height;
    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }
    /**
     * Always builds here; the game may return null for disabled types.
     */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
