// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Holds only these few items, where Minecraft's Items registers every item in the game.
 */
public class Items {
    public static final Item f_41903_ = new Item(new Item.Properties());
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties()));
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, new Item.Properties()));
    private static Item register(String name, Item item) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", name), item); }
}
