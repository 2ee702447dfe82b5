/*
 * A companion entity that picks its own sounds on top of AbstractCompanionEntity and reports a
 * fixed m_8100_ of 120. Its m_7515_ sound depends on m_21824_, then m_27593_, then a random draw.
 */
package dev.polaris.animights.common.entity.custom;

import dev.polaris.animights.common.entity.AbstractCompanionEntity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class CatwainEntity extends AbstractCompanionEntity {

    public CatwainEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11791_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11787_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // With m_21824_ false the result is always f_11786_ and no random value is drawn; with it
        // true, m_27593_ is checked before the draw.
        if (this.m_21824_()) {
            if (this.m_27593_()) {
                return SoundEvents.f_11792_;
            }
            // An m_188503_(4) result of 0 selects f_11793_; any other value selects f_11785_.
            return this.f_19796_.m_188503_(4) == 0 ? SoundEvents.f_11793_ : SoundEvents.f_11785_;
        }
        return SoundEvents.f_11786_;
    }

    public int m_8100_() {
        return 120;
    }

}
