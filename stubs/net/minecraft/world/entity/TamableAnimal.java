// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID owner;
    private boolean tame, orderedToSit;
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean m_21824_() { return tame; }
    public void m_21816_(UUID owner) { this.owner = owner; }
    public void m_21828_(Player player) { tame = true; m_21816_(player.m_20148_()); }
    public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    /**
     * Does not call the parent save, unlike the game; only the owner and sitting state are
     * written.
     */
    public void m_7380_(CompoundTag tag) { if (owner != null) tag.m_128362_("Owner", owner); tag.m_128379_("Sitting", orderedToSit); }
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) { m_21816_(tag.m_128342_("Owner")); tame = true; }
        orderedToSit = tag.m_128471_("Sitting");
    }
}
