// Stand-in for Minecraft's AbstractContainerMenu: only what the mod calls, plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> type;
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int containerId) {
        this.type = type;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
        if (!carried.m_41619_()) player.m_150109_().m_36054_(carried);
        carried = ItemStack.f_41583_;
    }

    // clicked: QUICK_MOVE is a shift-click; SWAP trades the slot's stack with inventory slot button (0-8 by
    // number key, 40 the offhand), where the slot's stack may be taken and the other placed; else pick up the
    // stack or put the carried one down.
    public void m_150399_(int index, int button, ClickType type, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack other = player.m_150109_().m_8020_(button);
        if (type == ClickType.QUICK_MOVE) {
            if (slot.m_8010_(player)) m_7648_(player, index);
        } else if (type == ClickType.SWAP) {
            if ((!slot.m_6657_() || slot.m_8010_(player)) && (other.m_41619_() || slot.m_5857_(other))) {
                player.m_150109_().setItem(button, slot.m_7993_());
                slot.m_5852_(other);
            }
        } else if (!carried.m_41619_()) {
            m_38903_(carried, index, index + 1, false);
        } else if (slot.m_6657_() && slot.m_8010_(player)) {
            carried = slot.m_7993_();
            slot.m_5852_(ItemStack.f_41583_);
        }
    }

    // Merge into stacks of the same item first, then fill empty slots; mayPlace and stack sizes hold.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (!slot.m_5857_(stack) || (pass == 0 ? !ItemStack.isSameItemSameTags(stack, in) : !in.m_41619_()))
                    continue;
                int n = Math.min(stack.m_41613_(), stack.getMaxStackSize() - in.m_41613_());
                if (n <= 0) continue;
                if (pass == 0) {
                    in.grow(n);
                    slot.m_6654_();
                } else {
                    ItemStack put = stack.m_41777_();
                    put.setCount(n);
                    slot.m_5852_(put);
                }
                stack.m_41774_(n);
                moved = true;
            }
        }
        return moved;
    }
}
