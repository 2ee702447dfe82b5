/*
 * Runs at the head of Cat's mobInteract and turns a cat into a CatwainEntity when the hand holds a
 * GreatEssenceItem, m_21824_ is true and the player is the cat's m_269323_. Only the side where
 * f_46443_ is false does the work. It creates the Catwain at the cat's position, adds it to the
 * world, and sends particles and a sound. It then removes the cat and shrinks the stack unless
 * f_35937_ is set. Setting the return value on both sides cancels the rest of the cat's own
 * mobInteract.
 */
package dev.polaris.animights.mixin;

import dev.polaris.animights.common.entity.custom.CatwainEntity;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A GreatEssenceItem used by its owner on a Cat with m_21824_ true replaces it with a CatwainEntity
 * given to the player through m_21828_.
 */
@Mixin(Cat.class)
public class CatConversionMixin {

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void animights$onMobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // The double cast through Object lets this mixin class, which does not extend Cat, use the
        // Cat instance it is applied to.
        Cat cat = (Cat) (Object) this;
        ItemStack stack = player.m_21120_(hand);

        // The owner test is a reference comparison with m_269323_. When that returns another
        // player or null, the check fails, nothing is cancelled, and the cat's usual interaction
        // runs.
        if (stack.m_41720_() instanceof GreatEssenceItem && cat.m_21824_() && player == cat.m_269323_()) {

            // Entities are created and removed only where f_46443_ is false; the other side goes
            // straight to setting the result.
            if (!cat.m_9236_().f_46443_) {
                CatwainEntity catwain = AnimightsEntities.CATWAIN.get().m_20615_(cat.m_9236_());

                // If m_20615_ returns null, no Catwain is spawned, yet the cat is still removed
                // below and the item is still consumed.
                if (catwain != null) {
                    // The position is set before m_7967_, so the Catwain enters the world at the
                    // cat's coordinates.
                    catwain.m_146884_(cat.m_20182_());
                    catwain.m_21828_(player);
                    cat.m_9236_().m_7967_(catwain);

                    // Called after the spawn, so the particles centre on the Catwain, which stands
                    // where the cat stood.
                    animights$spawnParticles(15, catwain);

                    cat.m_9236_().m_5594_(null, cat.m_20183_(), SoundEvents.f_11868_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                // Removal comes after the sound, which has already read the cat's m_20183_.
                cat.m_146870_();

                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }

            // This is reached on both sides whenever the item, m_21824_ and owner checks pass.
            cir.setReturnValue(InteractionResult.m_19078_(cat.m_9236_().f_46443_));
        }
    }

    @Unique
    private void animights$spawnParticles(int amount, LivingEntity entity) {
        // Each of the amount passes draws three random values and maps each with (v - 0.5) * 2.0.
        // For example, a draw of 0.8 gives an offset of 0.6, and 0.1 gives -0.8.
        for (int i = 0; i < amount; i++) {
            double dx = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;
            double dy = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;
            double dz = (entity.m_9236_().f_46441_.m_188500_() - 0.5) * 2.0;

            // The level test sits inside the loop. On a level that is not a ServerLevel, the
            // random values are still drawn but no particle is sent. Each m_8767_ call places one
            // particle 1.0 above m_20186_ with the drawn offsets and 0.1.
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
