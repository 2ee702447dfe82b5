// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();
    public Tag m_128365_(String key, Tag value) { return (Tag) tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    /**
     * Only a stored boolean true reads as true here, while Minecraft treats any nonzero numeric
     * tag as true.
     */
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}
