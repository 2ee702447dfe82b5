/*
 * A companion entity whose only additions to AbstractCompanionEntity are fixed sounds: one event
 * each for m_7515_, m_7975_, m_5592_ and getJumpSound, with no state read.
 */
package dev.polaris.animights.common.entity.custom;

import dev.polaris.animights.common.entity.AbstractCompanionEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class JumpyEntity extends AbstractCompanionEntity {

    public JumpyEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected SoundEvent getJumpSound() {
        return SoundEvents.f_12354_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12297_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12353_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12352_;
    }

}
