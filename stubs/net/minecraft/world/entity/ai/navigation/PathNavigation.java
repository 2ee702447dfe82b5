// Stand-in for Minecraft's PathNavigation; paths are not simulated.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public boolean m_5624_(Entity target, double speed) { return target != null; }
    public void m_26573_() {}
}
