// Stand-in for knightlib's KnightLibItems.
package dev.xylonity.knightlib.registry;

import dev.xylonity.knightlib.api.registrar.ResourceDispatcher;
import dev.xylonity.knightlib.api.registrar.ResourceEntry;
import dev.xylonity.knightlib.api.registrar.ResourceRegistry;
import dev.xylonity.knightlib.common.item.GreatEssenceItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class KnightLibItems {
    private static final ResourceRegistry<Item> ITEMS = ResourceDispatcher.create(BuiltInRegistries.f_257033_, "knightlib");
    public static final ResourceEntry<Item> SMALL_ESSENCE = ITEMS.register("small_essence", () -> new Item(new Item.Properties()));
    public static final ResourceEntry<Item> GREAT_ESSENCE = ITEMS.register("great_essence", () -> new GreatEssenceItem(new Item.Properties()));
}
