// Stand-in for Minecraft's ItemStack: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = (Item) item;
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }

    // null when empty
    public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_150930_(Item item) { return m_41720_() == item; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public int getMaxStackSize() { return m_41619_() ? 64 : item.maxStackSize; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    @Nullable
    public CompoundTag m_41783_() { return tag; }

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    /**
     * Ignores the tag; Minecraft's shows a custom name stored in it.
     */
    public Component m_41786_() { return Component.m_237115_(item.m_5524_()); }

    /**
     * Two empty stacks give false here; Minecraft's gives true for them.
     */
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public String toString() { return m_41613_() + " " + (m_41619_() ? "air" : item.m_5524_()); }
}
