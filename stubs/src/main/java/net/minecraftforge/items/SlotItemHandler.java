// Stand-in for Forge's SlotItemHandler: only what the mod calls, plain behaviour.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
    }

    public ItemStack m_7993_() { return handler.getStackInSlot(slot); }

    public void m_5852_(ItemStack stack) { handler.setStackInSlot(slot, stack); }
}
