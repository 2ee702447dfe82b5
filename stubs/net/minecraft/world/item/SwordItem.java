// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;
    private final float attackDamage;
    /**
     * Attack speed is ignored; Minecraft's sword turns it into an attribute modifier.
     */
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties);
        this.tier = tier;
        this.attackDamage = attackDamageModifier + tier.m_6631_();
    }
    public Tier m_43314_() { return tier; }
    public float m_43299_() { return attackDamage; }
    public int m_41462_() { return tier.m_6609_(); }
    public int m_6473_() { return tier.m_6601_(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.m_6282_().test(repair); }
}
