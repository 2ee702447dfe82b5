// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speed;
    private int ticksUntilNextAttack;
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() { return f_25540_.m_5448_() != null && f_25540_.m_5448_().m_6084_(); }
    public void m_8056_() { ticksUntilNextAttack = 0; }
    public void m_8041_() { f_25540_.m_21573_().m_26573_(); }
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        f_25540_.m_21391_(target, 30.0F, 30.0F);
        f_25540_.m_21573_().m_5624_(target, speed);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, f_25540_.m_20280_(target));
    }
    /**
     * Empty here; the game attacks when the enemy is within reach and the cooldown is zero.
     */
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {}
    protected double m_6639_(LivingEntity enemy) { return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + enemy.m_20205_(); }
    protected void m_25563_() { ticksUntilNextAttack = 20; }
    protected int m_25565_() { return ticksUntilNextAttack; }
}
