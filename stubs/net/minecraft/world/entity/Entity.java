// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private boolean removed;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; this.m_8097_(); }
    protected void m_8097_() {}
    public void m_8119_() {}
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return f_19796_; }
    public UUID m_20148_() { return uuid; }
    public Component m_7755_() { return Component.m_237110_("entity." + BuiltInRegistries.f_256780_.m_7981_(type).toString().replace(':', '.')); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20205_() { return type == null ? 0.6F : type.width; }
    public double m_20227_(double scale) { return y + (type == null ? 1.8F : type.height) * scale; }
    public double m_20188_() { return m_20227_(0.85D); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Only stores the coordinates; the game's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public double m_20280_(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Always spawns at the entity's feet, even for an empty stack, where the game returns null.
     */
    public ItemEntity m_19983_(ItemStack stack) { ItemEntity item = new ItemEntity(level, x, y, z, stack); level.m_7967_(item); return item; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch); }
    /**
     * Always false, unlike the game.
     */
    public boolean m_20069_() { return false; }
    protected SoundEvent m_5509_() { return null; }
    protected SoundEvent m_5501_() { return null; }
    protected void m_7355_(BlockPos pos, BlockState state) {}
    /**
     * Writes only the subclass data; the game also saves position, motion and UUID.
     */
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
}
