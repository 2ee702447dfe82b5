// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * A java.util.Random subclass here; Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public float m_188501_() { return nextFloat(); }
    public double m_188500_() { return nextDouble(); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public double m_188583_() { return nextGaussian(); }
}
