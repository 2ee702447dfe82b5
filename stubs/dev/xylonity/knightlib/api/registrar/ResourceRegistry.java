// Stand-in for knightlib's ResourceRegistry: registers each entry at once.
package dev.xylonity.knightlib.api.registrar;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ResourceRegistry<T> {
    private final Registry<T> registry;
    private final String namespace;
    ResourceRegistry(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
    public <I extends T> ResourceEntry<I> register(String name, Supplier<I> supplier) {
        return new ResourceEntry<>(Registry.m_122965_(registry, new ResourceLocation(namespace, name), supplier.get()));
    }
    @SuppressWarnings("unchecked")
    public <E extends Entity> ResourceEntry<EntityType<E>> registerEntity(String name, EntityType.EntityFactory<E> factory, MobCategory category, float width, float height) {
        return (ResourceEntry<EntityType<E>>) register(name, () -> (T) new EntityType<>(factory, category, width, height));
    }
}
