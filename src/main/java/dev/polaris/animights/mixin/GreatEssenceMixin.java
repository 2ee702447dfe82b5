/*
 * Runs at the head of Item.interactLivingEntity and, only for a GreatEssenceItem, turns the target
 * into a companion. A cat or wolf with m_21824_ true owned by the player becomes a CatwainEntity
 * or CanitoEntity. Any axolotl or rabbit becomes a LancelotlEntity or JumpyEntity. Each branch
 * creates the new entity in the player's level and places it at the target. It hands the entity to
 * the player with m_21828_, adds it, sends particles and a sound, and removes the target. Whether
 * the target ended up removed then decides if one item is used. The injection is not cancellable
 * and sets no result, so Item's own method still runs afterwards.
 */
package dev.polaris.animights.mixin;

import dev.polaris.animights.common.entity.custom.CanitoEntity;
import dev.polaris.animights.common.entity.custom.CatwainEntity;
import dev.polaris.animights.common.entity.custom.JumpyEntity;
import dev.polaris.animights.common.entity.custom.LancelotlEntity;
import dev.polaris.animights.registry.AnimightsEntities;
import dev.xylonity.knightlib.common.item.GreatEssenceItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class GreatEssenceMixin {

    @Inject(
            method = "interactLivingEntity",
            at = @At("HEAD")
    )
    private void animights$onInteractLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand, CallbackInfoReturnable<InteractionResult> cir) {
        // Item is the mixin target, so this hook runs for every item; the instanceof test on this
        // limits it to GreatEssenceItem and its subclasses.
        if (((Object)this) instanceof GreatEssenceItem) {

            // A cat or wolf must be tamed by this player. This path has no f_46443_ check.
            if (interactionTarget instanceof Cat cat && cat.m_21824_() && player == cat.m_269323_()) {
                // The new entity is created in player.m_9236_(), not the cat's own level, though
                // its position comes from interactionTarget.
                CatwainEntity catwain = AnimightsEntities.CATWAIN.get().m_20615_(player.m_9236_());

                // A null from m_20615_ skips the spawn, particles and sound, but the cat is
                // removed all the same.
                if (catwain != null) {
                    catwain.m_146884_(interactionTarget.m_20182_());
                    catwain.m_21828_(player);
                    player.m_9236_().m_7967_(catwain);

                    // On a level that is not a ServerLevel, the helper draws its random values and
                    // sends nothing.
                    animights$spawnParticles(15, catwain);

                    player.m_9236_().m_5594_(
                            null,
                            interactionTarget.m_20183_(),
                            SoundEvents.f_11868_,
                            SoundSource.BLOCKS,
                            1.0F, 1.0F
                    );
                }

                cat.m_146870_();
            }

            // These are separate ifs rather than else-ifs. Cat, Wolf, Axolotl and Rabbit are
            // distinct classes, so one target matches at most one branch.
            if (interactionTarget instanceof Wolf wolf && wolf.m_21824_() && player == wolf.m_269323_()) {
                CanitoEntity canito = AnimightsEntities.CANITO.get().m_20615_(player.m_9236_());

                if (canito != null) {
                    canito.m_146884_(interactionTarget.m_20182_());
                    canito.m_21828_(player);
                    player.m_9236_().m_7967_(canito);

                    animights$spawnParticles(15, canito);

                    player.m_9236_().m_5594_(
                            null,
                            interactionTarget.m_20183_(),
                            SoundEvents.f_11868_,
                            SoundSource.BLOCKS,
                            1.0F, 1.0F
                    );
                }

                wolf.m_146870_();
            }

            // Unlike the cat and wolf branches, this one makes no m_21824_ or owner test: any
            // axolotl is converted and the result is handed to this player.
            if (interactionTarget instanceof Axolotl axolotl) {
                LancelotlEntity lancelotl = AnimightsEntities.LANCELOTL.get().m_20615_(player.m_9236_());

                if (lancelotl != null) {
                    lancelotl.m_146884_(interactionTarget.m_20182_());
                    lancelotl.m_21828_(player);
                    player.m_9236_().m_7967_(lancelotl);

                    animights$spawnParticles(15, lancelotl);

                    player.m_9236_().m_5594_(
                            null,
                            interactionTarget.m_20183_(),
                            SoundEvents.f_11868_,
                            SoundSource.BLOCKS,
                            1.0F, 1.0F
                    );
                }

                axolotl.m_146870_();
            }

            // The steps match the axolotl branch, again with no tame or owner test.
            if (interactionTarget instanceof Rabbit rabbit) {
                JumpyEntity jumpy = AnimightsEntities.JUMPY.get().m_20615_(player.m_9236_());

                if (jumpy != null) {
                    jumpy.m_146884_(interactionTarget.m_20182_());
                    jumpy.m_21828_(player);
                    player.m_9236_().m_7967_(jumpy);

                    animights$spawnParticles(15, jumpy);

                    player.m_9236_().m_5594_(
                            null,
                            interactionTarget.m_20183_(),
                            SoundEvents.f_11868_,
                            SoundSource.BLOCKS,
                            1.0F, 1.0F
                    );
                }

                rabbit.m_146870_();
            }

            // A converted target has been removed. The stack shrinks by one unless f_35937_ is set.
            if (interactionTarget.m_213877_() && !player.m_150110_().f_35937_) {
                // The stack shrinks only after a branch has run m_146870_ on the target; a living
                // target that matched no branch leaves the stack untouched.
                stack.m_41774_(1);
            }
        }
    }

    @Unique
    private void animights$spawnParticles(int amount, LivingEntity entity) {
        // Runs amount times, each sending one particle 1.0 above the entity's m_20186_. Each
        // offset is (v - 0.5) * 2.0 of a fresh random draw, so a draw of 0.25 gives -0.5.
        for (int i = 0; i < amount; i++) {
            double dx = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;
            double dy = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;
            double dz = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;

            if (entity.m_9236_() instanceof ServerLevel level) {
                level.m_8767_(
                        ParticleTypes.f_123759_,
                        entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
                        1,
                        dx, dy, dz,
                        0.1
                );
            }
        }
    }

}
