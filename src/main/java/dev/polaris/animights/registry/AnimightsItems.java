/*
 * Registers two sword items under the "animights" namespace through a ResourceRegistry over the
 * built-in item registry, each built by a supplier with its tier from AnimightsTiers.
 */
package dev.polaris.animights.registry;

import dev.polaris.animights.common.item.AnimightsTiers;
import dev.xylonity.knightlib.api.registrar.ResourceDispatcher;
import dev.xylonity.knightlib.api.registrar.ResourceEntry;
import dev.xylonity.knightlib.api.registrar.ResourceRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class AnimightsItems {

    public static final ResourceRegistry<Item> ITEMS = ResourceDispatcher.create(BuiltInRegistries.f_257033_, "animights");

    /**
     * Against the player's base attack speed of 4.0, -3.2f leaves 0.8 attacks per second, while
     * the rapier's -2.2f leaves 1.8.
     */
    public static final ResourceEntry<Item> BONE_MACE = ITEMS.register("bone_mace", () -> new SwordItem(AnimightsTiers.BONE_MACE, -1, -3.2f, new Item.Properties()));
    public static final ResourceEntry<Item> FISH_RAPIER = ITEMS.register("fish_rapier", () -> new SwordItem(AnimightsTiers.FISH_RAPIER, -1, -2.2f, new Item.Properties()));

}
