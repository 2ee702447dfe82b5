// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * Plain constructors here; Minecraft's item and entity type registries hold vanilla entries.
     */
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>();
    public static final Registry<Item> f_257033_ = new Registry<>();
}
