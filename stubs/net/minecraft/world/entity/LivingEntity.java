// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final AttributeSupplier attributes;
    private float health;
    private InteractionHand usedHand;
    private int useTicks;
    public boolean f_20911_;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.health = m_21233_();
    }
    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0.0F) m_21153_(health + amount); }
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
    /**
     * There is no armor, invulnerability window or event. The full amount comes off health, and at
     * zero only custom death loot and the death sound follow.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        m_5496_(m_7975_(source), m_6121_(), 1.0F);
        if (health <= 0.0F) { m_7472_(source, 0, true); m_5496_(m_5592_(), m_6121_(), 1.0F); }
        return true;
    }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }
    private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public static EquipmentSlot m_147233_(ItemStack stack) { return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND; }
    public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; }
    public void m_6674_(InteractionHand hand) { f_20911_ = true; }
    public void m_6672_(InteractionHand hand) { usedHand = hand; useTicks = 0; }
    public void m_5810_() { usedHand = null; }
    public boolean m_6117_() { return usedHand != null; }
    public int m_21252_() { return useTicks; }
    // The stand-in world has no blocks, so nothing blocks sight.
    public boolean m_142582_(Entity entity) { return true; }
    /**
     * Only counts item-use ticks here, unlike the game's full movement and effect update.
     */
    public void m_8119_() { if (m_6117_()) useTicks++; }
}
