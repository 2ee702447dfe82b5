// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count, popTime;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    /**
     * Unlike Minecraft's, which also treats air as empty, only a null item or a count of zero or
     * less counts here.
     */
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Copies item and count only; Minecraft's copy also carries the stack's tag.
     */
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public ItemStack m_41620_(int amount) { int taken = Math.min(amount, count); count -= taken; return new ItemStack(item, taken); }
    public void m_41774_(int amount) { count -= amount; }
    public void m_41754_(int popTime) { this.popTime = popTime; }
    public int m_41612_() { return popTime; }
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        tag.m_128405_("Count", count);
        return tag;
    }
    public static ItemStack m_41712_(CompoundTag tag) {
        if (!tag.m_128441_("id")) return f_41583_;
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(tag.m_128461_("id"))), tag.m_128451_("Count"));
    }
}
