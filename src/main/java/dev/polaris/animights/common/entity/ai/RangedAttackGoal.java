package dev.polaris.animights.common.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;

/**
 * Bow attack: the mob closes in until its target is within the radius and in sight, draws, releases after a full draw
 * and waits at least the interval before drawing again. Without a bow it does not start, so melee takes over.
 */
public class RangedAttackGoal<T extends Mob & RangedAttackMob> extends Goal {

    private final T mob;
    private final double speedModifier;
    private final int attackIntervalMin;
    private final float attackRadiusSqr;
    private int attackTime = -1;

    public RangedAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadiusSqr = attackRadius * attackRadius;
        // Moving and looking are the melee goal's flags too, so the two never run together.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.mob.m_21120_(this.bowHand()).m_41720_() instanceof BowItem;
    }

    private InteractionHand bowHand() {
        return ProjectileUtil.getWeaponHoldingHand(this.mob, item -> item instanceof BowItem);
    }

    @Override
    public void m_8056_() {
        this.mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21561_(false);
        this.attackTime = -1;
        this.mob.m_5810_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }

        boolean canSee = this.mob.m_142582_(target);
        if (this.mob.m_20280_(target) > this.attackRadiusSqr || !canSee) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        this.mob.m_21391_(target, 30.0F, 30.0F);

        if (this.mob.m_6117_()) {
            int drawn = this.mob.m_21252_();
            if (!canSee) {
                this.mob.m_5810_();
            } else if (drawn >= 20) {
                this.mob.m_5810_();
                this.mob.m_6504_(target, BowItem.m_40661_(drawn));
                this.attackTime = this.attackIntervalMin;
            }
        } else if (--this.attackTime <= 0 && canSee) {
            this.mob.m_6672_(this.bowHand());
        }
    }
}
