/*
 * A companion entity that sets fixed SoundEvents for five sound hooks of AbstractCompanionEntity.
 * m_7515_ is the only hook that chooses between two events, switching on m_20069_.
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

public class LancelotlEntity extends AbstractCompanionEntity {

    public LancelotlEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_144063_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_144062_;
    }

    @Override
    protected SoundEvent m_5509_() {
        return SoundEvents.f_144066_;
    }

    @Override
    protected SoundEvent m_5501_() {
        return SoundEvents.f_144067_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // Both branches return a constant, so this override itself never returns null. m_20069_
        // true gives f_144065_, and false gives f_144064_.
        return this.m_20069_() ? SoundEvents.f_144065_ : SoundEvents.f_144064_;
    }

}
