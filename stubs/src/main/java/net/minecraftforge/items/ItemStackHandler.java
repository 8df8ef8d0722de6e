// Stand-in for Forge's ItemStackHandler: only what the mod calls, plain behaviour.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackHandler implements IItemHandler {
    private List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    /**
     * No onContentsChanged call here, unlike Forge.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    // {Size: n, Items: [{Slot, id, Count, tag?}]} for the non-empty slots
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            item.m_128405_("Slot", i);
            item.m_128359_("id", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            // Count is an int tag here; Minecraft's ItemStack.save writes a byte.
            item.m_128405_("Count", stack.m_41613_());
            if (stack.m_41783_() != null) item.m_128365_("tag", stack.m_41783_().m_6426_());
            items.add(item);
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        int size = nbt.m_128451_("Size");
        // A stored Size of zero keeps the current size; Forge sets zero whenever Size is present.
        stacks = new ArrayList<>(Collections.nCopies(size > 0 ? size : stacks.size(), ItemStack.f_41583_));
        if (!(nbt.m_128423_("Items") instanceof ListTag items)) return;
        for (Tag t : items) {
            CompoundTag item = (CompoundTag) t;
            int slot = item.m_128451_("Slot");
            if (slot < 0 || slot >= stacks.size()) continue;
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.m_128461_("id"))), item.m_128451_("Count"));
            if (item.m_128423_("tag") instanceof CompoundTag tag) stack.m_41751_(tag.m_6426_());
            stacks.set(slot, stack);
        }
    }
}
