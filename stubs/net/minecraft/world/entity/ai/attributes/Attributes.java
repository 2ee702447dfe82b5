// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Each is built from a default value alone; Minecraft's also set a range.
     */
    public static final Attribute f_22276_ = new Attribute(20.0D), f_22281_ = new Attribute(2.0D), f_22283_ = new Attribute(4.0D),
            f_22279_ = new Attribute(0.7D);
}
