/*
 * Registers four mob types under the "animights" namespace through one ResourceRegistry over the
 * built-in entity type registry, keeping each returned ResourceEntry in a static field.
 */
package dev.polaris.animights.registry;

import dev.polaris.animights.common.entity.custom.CanitoEntity;
import dev.polaris.animights.common.entity.custom.CatwainEntity;
import dev.polaris.animights.common.entity.custom.JumpyEntity;
import dev.polaris.animights.common.entity.custom.LancelotlEntity;
import dev.xylonity.knightlib.api.registrar.ResourceDispatcher;
import dev.xylonity.knightlib.api.registrar.ResourceEntry;
import dev.xylonity.knightlib.api.registrar.ResourceRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class AnimightsEntities {

    /**
     * Must stay above the entry fields, because static initializers run in source order and each
     * entry calls into this registry.
     */
    public static final ResourceRegistry<EntityType<?>> ENTITIES = ResourceDispatcher.create(BuiltInRegistries.f_256780_, "animights");

    /**
     * Every entry shares MobCategory.CREATURE and the same 0.8f and 1.0f values, and each
     * constructor reference builds instances of its own type.
     */
    public static final ResourceEntry<EntityType<CatwainEntity>> CATWAIN = ENTITIES.registerEntity("catwain", CatwainEntity::new, MobCategory.CREATURE, 0.8f, 1.0f);
    public static final ResourceEntry<EntityType<CanitoEntity>> CANITO = ENTITIES.registerEntity("canito", CanitoEntity::new, MobCategory.CREATURE, 0.8f, 1.0f);
    public static final ResourceEntry<EntityType<LancelotlEntity>> LANCELOTL = ENTITIES.registerEntity("lancelotl", LancelotlEntity::new, MobCategory.CREATURE, 0.8f, 1.0f);
    public static final ResourceEntry<EntityType<JumpyEntity>> JUMPY = ENTITIES.registerEntity("jumpy", JumpyEntity::new, MobCategory.CREATURE, 0.8f, 1.0f);

}
