/*
 * A bag item whose contents live in its own stack's tag, with a slot count fixed per item
 * instance. Using it on the server opens an ArtifactBagContainer for that stack and sends the slot
 * count to the client. The static helpers read the tag into a new ItemStackHandler (getHandler),
 * write one back (saveHandler) and test for an item (containsItem). Changes made to a handler
 * reach the stack only through saveHandler.
 */
package net.jalvotia.item;

import net.jalvotia.container.ArtifactBagContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

public class ArtifactBagItem extends Item {

    /**
     * Stored contents live in the bag stack's tag under this key.
     */
    private static final String INVENTORY_TAG = "Inventory";

    /**
     * Number of storage slots for this bag tier. The menu, the client buffer and getHandler all
     * size themselves from it.
     */
    private final int slots;

    public ArtifactBagItem(Properties props, int slots) {
        super(props);
        this.slots = slots;
    }

    public int getSlots() {
        return slots;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The menu is opened only when level.f_46443_ is false and the player is a ServerPlayer.
        // NetworkHooks then creates the matching client screen itself, so the client takes no
        // action of its own.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The client menu reads the slot count back from the buffer.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                    (containerId, playerInv, p) -> new ArtifactBagContainer(containerId, playerInv, slots, stack),
                    stack.m_41786_()), buf -> buf.writeInt(slots));
        }
        // The same stack is returned on both sides, with the result flag taken from
        // level.m_5776_().
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * True for a stack of any bag tier, since every tier is an ArtifactBagItem with a different
     * slot count.
     */
    public static boolean isAnyBag(ItemStack stack) {
        return stack.m_41720_() instanceof ArtifactBagItem;
    }

    public static boolean containsItem(ItemStack bag, Item item) {
        // The cast requires bag to hold an ArtifactBagItem; any other item throws
        // ClassCastException.
        int bagSlots = ((ArtifactBagItem) bag.m_41720_()).getSlots();
        ItemStackHandler handler = getHandler(bag, bagSlots);
        // Scans every slot and returns true at the first stack that matches item; an empty or
        // untagged bag gives false.
        for (int i = 0; i < bagSlots; i++) {
            if (handler.getStackInSlot(i).m_150930_(item))
                return true;
        }
        return false;
    }

    public static ItemStackHandler getHandler(ItemStack bag, int slots) {
        // A new handler each call, so a bag with no tag or no Inventory entry yields that many
        // empty slots.
        ItemStackHandler handler = new ItemStackHandler(slots);
        CompoundTag tag = bag.m_41783_();
        if (tag != null && tag.m_128441_(INVENTORY_TAG))
            handler.deserializeNBT(tag.m_128469_(INVENTORY_TAG));
        return handler;
    }

    public static void saveHandler(ItemStack bag, ItemStackHandler handler) {
        // Replaces any saved inventory in the stack's tag with the handler's serialized form;
        // later getHandler calls see exactly this.
        bag.m_41784_().m_128365_(INVENTORY_TAG, handler.serializeNBT());
    }
}
