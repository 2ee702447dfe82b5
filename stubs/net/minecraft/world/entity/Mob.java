// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;
    private boolean canPickUpLoot;
    private int ambientSoundTime;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); this.m_8099_(); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return AttributeSupplier.m_22244_(); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    // Turning is not simulated.
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {}
    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    /**
     * Ignored here; the game stores this flag in synced data.
     */
    public void m_21561_(boolean aggressive) {}
    /**
     * Deals only the raw attack damage attribute, without the game's enchantment bonus, knockback
     * or fire.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource(this), (float) m_21133_(Attributes.f_22281_)); }
    public int m_8100_() { return 80; }
    protected SoundEvent m_7515_() { return null; }
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected void m_7581_(ItemEntity item) {}
    public void m_8119_() {
        super.m_8119_();
        if (!m_6084_()) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        if (canPickUpLoot) {
            for (Entity entity : m_9236_().m_8583_()) {
                if (entity instanceof ItemEntity item && !item.m_213877_() && item.m_20280_(this) < 2.25D) m_7581_(item);
            }
        }
        // Plays exactly once per interval here; the game instead rolls a random chance that grows
        // with the counter.
        if (++ambientSoundTime >= m_8100_()) { ambientSoundTime = 0; m_5496_(m_7515_(), m_6121_(), 1.0F); }
    }
}
