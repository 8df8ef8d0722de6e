/*
 * Builds the menu for a bag item. The bag's item handler gets one or two centred rows of slots,
 * followed by the player's 27 main inventory slots and 9 hotbar slots, so the slot list runs bag,
 * then inventory, then hotbar. The bag stack comes from the constructor, or from a search of the
 * player's hands and inventory when it is empty. Its hotbar or offhand index is then found by
 * reference. That index blocks number-key swaps and pickup of the open bag, and the handler is
 * written back into the stack when m_6877_ runs on the server.
 */
package net.jalvotia.container;

import net.jalvotia.init.ModMenuTypes;
import net.jalvotia.item.ArtifactBagItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ArtifactBagContainer extends AbstractContainerMenu {
    private final ItemStackHandler handler;
    private final int bagSlots;
    private ItemStack bagStack;
    /**
     * Hotbar index 0–8, 40 for the offhand, or -1 when the bag is in neither. m_150399_ compares
     * it with the SWAP button number.
     */
    private final int bagInventorySlot;

    public ArtifactBagContainer(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        // Only the slot count travels in the buffer; passing the empty stack makes the other
        // constructor locate the bag in this player's own inventory.
        this(containerId, playerInv, buf.readInt(), ItemStack.f_41583_);
    }

    public ArtifactBagContainer(int containerId, Inventory playerInv, int slots, ItemStack bag) {
        super(ModMenuTypes.ARTIFACT_BAG_MENU.get(), containerId);
        this.bagSlots = slots;

        if (bag.m_41619_()) {
            this.bagStack = findBag(playerInv.f_35978_);
        } else {
            this.bagStack = bag;
        }

        // Must run after bagStack is assigned, because findBagSlot matches by reference against
        // it.
        this.bagInventorySlot = findBagSlot(playerInv.f_35978_);

        this.handler = ArtifactBagItem.getHandler(this.bagStack, this.bagSlots);

        // Up to five slots fit one centred row at y 20. For example, 3 slots give startX = 88 - 27
        // = 61, so the slots sit at 61, 79 and 97.
        if (bagSlots <= 5) {
            int startX = 88 - (bagSlots * 18 / 2);
            for (int i = 0; i < bagSlots; i++) {
                this.m_38897_(new SlotItemHandler(handler, i, startX + i * 18, 20) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        // Refuses any bag stack, keeping bags out of the bag's own slots.
                        return !ArtifactBagItem.isAnyBag(stack);
                    }
                });
            }
        } else {
            // The extra slot goes on top. For example, 7 slots give a topRow of 4 starting at x 52
            // and a bottomRow of 3 starting at x 61, with handler indices continuing across rows
            // through topRow + i.
            int topRow = (bagSlots + 1) / 2;
            int bottomRow = bagSlots - topRow;
            int startXTop = 88 - (topRow * 18 / 2);
            for (int i = 0; i < topRow; i++) {
                this.m_38897_(new SlotItemHandler(handler, i, startXTop + i * 18, 14) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return !ArtifactBagItem.isAnyBag(stack);
                    }
                });
            }
            int startXBot = 88 - (bottomRow * 18 / 2);
            for (int i = 0; i < bottomRow; i++) {
                this.m_38897_(new SlotItemHandler(handler, topRow + i, startXBot + i * 18, 36) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return !ArtifactBagItem.isAnyBag(stack);
                    }
                });
            }
        }

        // The player inventory moves down 14 pixels for the two-row layout; ArtifactBagScreen uses
        // the same offsets to draw the frames.
        int invY = bagSlots <= 5 ? 51 : 65;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9–35, three rows of nine.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, invY + row * 18));
            }
        }

        int hotbarY = invY + 58;
        for (int col = 0; col < 9; col++) {
            final int slotIdx = col;
            // Hotbar indices 0–8. The override refuses pickup only from the slot the open bag was
            // found in, and only while it still holds a bag.
            this.m_38897_(new Slot(playerInv, slotIdx, 8 + col * 18, hotbarY) {
                @Override
                public boolean m_8010_(Player player) {
                    if (slotIdx == bagInventorySlot && ArtifactBagItem.isAnyBag(this.m_7993_()))
                        return false;
                    return super.m_8010_(player);
                }
            });
        }
    }

    /**
     * Checks the main hand, then the offhand, then every inventory index in order, and returns the
     * first bag stack or the empty stack.
     */
    private ItemStack findBag(Player player) {
        ItemStack main = player.m_21205_();
        if (ArtifactBagItem.isAnyBag(main))
            return main;

        ItemStack off = player.m_21206_();
        if (ArtifactBagItem.isAnyBag(off))
            return off;

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (ArtifactBagItem.isAnyBag(stack))
                return stack;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Compares by reference, so an equal but distinct stack does not match. A bag outside the
     * hotbar and offhand gives -1, which matches no slot index or swap button.
     */
    private int findBagSlot(Player player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack == bagStack)
                return i;
        }
        if (player.m_21206_() == bagStack)
            return 40;
        return -1;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // The bag's number key (or the offhand key, 40) would swap the open bag out of its slot.
        if (clickType == ClickType.SWAP && button == bagInventorySlot)
            return;
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Skipped on the client and when no bag was found, so only the server writes the handler
        // contents back into the stack.
        if (!player.m_9236_().f_46443_ && !bagStack.m_41619_()) {
            ArtifactBagItem.saveHandler(bagStack, handler);
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack current = slot.m_7993_();
            result = current.m_41777_();
            // Bag slots move into the player range [bagSlots, bagSlots + 36), filled from the end
            // (the hotbar first). Player slots move into [0, bagSlots), and bag items are refused
            // before any move.
            if (index < bagSlots) {
                if (!m_38903_(current, bagSlots, bagSlots + 36, true))
                    return ItemStack.f_41583_;
            } else {
                if (ArtifactBagItem.isAnyBag(current))
                    return ItemStack.f_41583_;
                if (!m_38903_(current, 0, bagSlots, false))
                    return ItemStack.f_41583_;
            }
            // When the whole stack moved, the slot is cleared; otherwise m_6654_ is called on it.
            if (current.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the tracked stack is non-empty and still a bag.
        return !bagStack.m_41619_() && ArtifactBagItem.isAnyBag(bagStack);
    }

    public int getBagSlots() {
        return bagSlots;
    }
}
