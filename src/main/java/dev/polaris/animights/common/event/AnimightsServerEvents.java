/*
 * Registers attribute sets for the four companion entity types when Forge posts
 * EntityAttributeCreationEvent on the mod bus.
 */
package dev.polaris.animights.common.event;

import dev.polaris.animights.common.entity.AbstractCompanionEntity;
import dev.polaris.animights.registry.AnimightsEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class AnimightsServerEvents {

    @Mod.EventBusSubscriber(modid = "animights", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class AnimightsServerModBus {

        @SubscribeEvent
        public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
            // All four types receive the result of the same setAttributes().m_22265_() chain, so
            // they get identical attribute values; a companion type left out of this list gets no
            // attributes from this handler.
            event.put(AnimightsEntities.CATWAIN.get(), AbstractCompanionEntity.setAttributes().m_22265_());
            event.put(AnimightsEntities.CANITO.get(), AbstractCompanionEntity.setAttributes().m_22265_());
            event.put(AnimightsEntities.LANCELOTL.get(), AbstractCompanionEntity.setAttributes().m_22265_());
            event.put(AnimightsEntities.JUMPY.get(), AbstractCompanionEntity.setAttributes().m_22265_());
        }

    }

}
