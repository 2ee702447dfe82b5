// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<PlayedSound> sounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public List<Entity> m_8583_() { return entities; }
    /**
     * Records the sound and its volume instead of playing it, and drops a null sound.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (sound != null) sounds.add(new PlayedSound(sound, volume));
    }
    /**
     * Always normal here; Minecraft reads the difficulty from the world's settings.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    public long m_46467_() { return gameTime; }
    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities) if (entity instanceof Player player && player.m_20148_().equals(uuid)) return player;
        return null;
    }
    public record PlayedSound(SoundEvent sound, float volume) {}
}
