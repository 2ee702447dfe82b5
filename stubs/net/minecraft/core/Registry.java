// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    public static <T> T m_122965_(Registry<? super T> registry, ResourceLocation key, T value) {
        if (registry.values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate id " + key);
        registry.keys.put(value, key);
        return value;
    }
    public ResourceLocation m_7981_(T value) { return keys.get(value); }
    /**
     * Unknown ids give null here; Minecraft's defaulted registries return their default entry.
     */
    public T m_7745_(ResourceLocation key) { return values.get(key); }
    public Set<ResourceLocation> m_6566_() { return values.keySet(); }
}
