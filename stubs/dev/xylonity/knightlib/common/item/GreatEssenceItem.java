// Stand-in for knightlib's GreatEssenceItem.
package dev.xylonity.knightlib.common.item;

import net.minecraft.world.item.Item;

public class GreatEssenceItem extends Item {
    public GreatEssenceItem(Properties properties) { super(properties); }
}
