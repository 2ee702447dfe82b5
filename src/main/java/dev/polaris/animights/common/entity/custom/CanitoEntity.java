/*
 * A companion entity that changes only its sounds and volume on top of AbstractCompanionEntity. It
 * plays a fixed quiet step sound and one fixed event each for the m_7975_ and m_5592_ hooks. Its
 * m_7515_ sound is picked at random and can depend on m_21824_ and m_21223_. The volume is a flat
 * 0.4.
 */
package dev.polaris.animights.common.entity.custom;

import dev.polaris.animights.common.entity.AbstractCompanionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CanitoEntity extends AbstractCompanionEntity {

    public CanitoEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Plays f_12624_ with the literals 0.15 and 1.0 whatever pPos and pBlock are, so every
        // block gives the same step sound.
        this.m_5496_(SoundEvents.f_12624_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        // When m_188503_(3) returns anything but 0, f_12617_ is returned at once; only a 0 reaches
        // the m_21824_ and m_21223_ test below.
        if (this.f_19796_.m_188503_(3) != 0)
            return SoundEvents.f_12617_;

        // Both conditions must hold for f_12625_, and the comparison is strict: an m_21223_ of
        // exactly 10.0 falls through to f_12622_, as does m_21824_ false at any value.
        if (this.m_21824_() && this.m_21223_() < 10.0F) {
            return SoundEvents.f_12625_;
        } else {
            return SoundEvents.f_12622_;
        }
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12621_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    protected float m_6121_() {
        return 0.4F;
    }

}
