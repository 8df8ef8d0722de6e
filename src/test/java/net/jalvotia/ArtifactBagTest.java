/*
 * Checks the bag items end to end in a TestWorld. It covers opening a bag through item use on both
 * server and client, which items slots accept, clicks and shift-clicks, how the screen draws the
 * slots, and the crafting and smithing upgrades. Contents are read back through
 * ArtifactBagItem.getHandler on the stack, so the checks see only what was saved into the tag.
 * JUnit makes a new instance per test method, so each test gets its own world and player.
 */
package net.jalvotia;

import static net.jalvotia.init.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Optional;
import javax.imageio.ImageIO;

import net.jalvotia.container.ArtifactBagContainer;
import net.jalvotia.container.ArtifactBagScreen;
import net.jalvotia.item.ArtifactBagItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class ArtifactBagTest {
    final TestWorld w = new TestWorld();
    /**
     * The player stands at (0.5, 64, 0.5); open() always puts the bag into this player's hotbar
     * slot 0.
     */
    final ServerPlayer player = w.player(w.level, "Bagger", 0.5, 64, 0.5);

    /** The player right-clicks the bag held in hotbar slot 0; returns the server menu. */
    ArtifactBagContainer open(ItemStack bag) {
        player.m_150109_().setItem(0, bag);
        bag.m_41720_().m_7203_(w.level, player, InteractionHand.MAIN_HAND);
        // Using the item leaves the opened server menu in the player's f_36096_ field; the cast
        // fails if no bag menu opened.
        return (ArtifactBagContainer) player.f_36096_;
    }

    static ArtifactBagContainer clientMenu() {
        // The client copy is the menu of the screen opened by the network hook, so its size comes
        // from the slot count written to the buffer.
        return ((ArtifactBagScreen) Minecraft.m_91087_().f_91080_).getMenu();
    }

    static ItemStack in(ItemStack bag, int slot) {
        // Reads from a fresh handler built from the tag, so slots changed in an open menu show up
        // here only after they are saved.
        return ArtifactBagItem.getHandler(bag, ((ArtifactBagItem) bag.m_41720_()).getSlots()).getStackInSlot(slot);
    }

    @Test
    void rightClickOpensBagMenuAndSavesContentsIntoTheStack() {
        Item[] bags = {ARTIFACT_BAG.get(), ARTIFACT_BAG_IRON.get(), ARTIFACT_BAG_GOLD.get(),
                ARTIFACT_BAG_DIAMOND.get(), ARTIFACT_BAG_NETHERITE.get()};
        // Slot counts per tier, in the same order as bags: 2, 3, 4, 5 and 8.
        int[] sizes = {2, 3, 4, 5, 8};
        for (int i = 0; i < bags.length; i++) {
            ArtifactBagContainer menu = open(new ItemStack(bags[i]));
            // Bag slots come first, then the player's 36 slots; for example the netherite bag
            // gives 8 + 36 = 44.
            assertEquals(sizes[i] + 36, menu.f_38839_.size());
            // The client menu is a separate object of the same size, which shows the slot count
            // reached the client.
            assertNotSame(menu, clientMenu());
            assertEquals(sizes[i] + 36, clientMenu().f_38839_.size());
        }
        // netherite bag (8) still open: a bag is refused by a bag slot, dust is not
        ArtifactBagContainer menu = (ArtifactBagContainer) player.f_36096_;
        assertFalse(menu.f_38839_.get(0).m_5857_(new ItemStack(ARTIFACT_BAG.get())));
        assertTrue(menu.f_38839_.get(7).m_5857_(new ItemStack(MAGIC_DUST.get())));
        // hotbar slot 0 holds the open bag: neither menu lets it be picked up; hotbar slot 1 can be
        player.m_150109_().setItem(1, new ItemStack(MAGIC_DUST.get(), 10));
        // With 8 bag slots, the 27 main inventory slots take menu indices 8 to 34, so hotbar slot
        // 0 is menu index 8 + 27 = 35.
        int hotbar = 8 + 27;
        assertFalse(menu.f_38839_.get(hotbar).m_8010_(player));
        assertFalse(clientMenu().f_38839_.get(hotbar).m_8010_(player));
        menu.m_150399_(hotbar, 0, ClickType.PICKUP, player);
        // A pickup click on the locked slot leaves nothing on the cursor.
        assertTrue(menu.carried.m_41619_());
        // nor does its number key over an empty inventory slot swap it out
        menu.m_150399_(8, 0, ClickType.SWAP, player);
        assertTrue(ArtifactBagItem.isAnyBag(player.m_150109_().m_8020_(0)));
        // dust from hotbar slot 1 into bag slot 6, then close: the stack holds it; reopened: it is back
        menu.m_150399_(hotbar + 1, 0, ClickType.PICKUP, player);
        menu.m_150399_(6, 0, ClickType.PICKUP, player);
        ItemStack bag = player.m_150109_().m_8020_(0);
        // The click has moved the dust into the menu, but the bag's tag does not hold it until the
        // menu closes.
        assertTrue(in(bag, 6).m_41619_());
        // Closing the container is what writes slot 6's 10 dust into the bag stack.
        player.m_6915_();
        assertEquals(10, in(bag, 6).m_41613_());
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        // Reopening builds new server and client menus from the tag, and both show the 10 dust.
        assertEquals(10, open(bag).f_38839_.get(6).m_7993_().m_41613_());
        assertEquals(10, clientMenu().f_38839_.get(6).m_7993_().m_41613_());
    }

    @Test
    void shiftClickMovesBetweenBagAndInventoryButNeverABag() {
        // A gold bag has 4 slots, so menu indices 0 to 3 are the bag, 4 to 30 the main inventory
        // and 31 to 39 the hotbar.
        ArtifactBagContainer menu = open(TestWorld.bagWith(ARTIFACT_BAG_GOLD.get(), MAGIC_DUST.get()));
        player.m_150109_().setItem(9, new ItemStack(ARTIFACT_BAG.get()));
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player); // bag slot 0 -> the last free player slot (hotbar 8)
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertTrue(player.m_150109_().m_8020_(8).m_150930_(MAGIC_DUST.get()));
        // 4 + 35 = 39 is hotbar slot 8, the last menu index.
        menu.m_150399_(4 + 35, 0, ClickType.QUICK_MOVE, player); // hotbar 8 -> bag slot 0
        assertTrue(menu.f_38839_.get(0).m_7993_().m_150930_(MAGIC_DUST.get()));
        assertTrue(player.m_150109_().m_8020_(8).m_41619_());
        // Menu index 4 is inventory slot 9, which holds a bag; a bag may not be moved into bag
        // slots.
        menu.m_150399_(4, 0, ClickType.QUICK_MOVE, player); // the other bag (inventory slot 9) stays put
        assertTrue(player.m_150109_().m_8020_(9).m_150930_(ARTIFACT_BAG.get()));
        for (int i = 1; i < 4; i++) assertFalse(menu.f_38839_.get(i).m_6657_());
        // player slots full of coins: the dust stays in the bag
        for (int i = 1; i < 36; i++) player.m_150109_().setItem(i, new ItemStack(ANCIENT_COIN.get(), 64));
        // With nowhere to go the quick move returns an empty stack and the single dust stays in
        // bag slot 0.
        assertTrue(menu.m_7648_(player, 0).m_41619_());
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
    }

    @Test
    void bagScreenDrawsEverySlotWhereTheMenuHasIt() throws Exception {
        // Each row is a bag followed by its contents: a 5-slot bag with 2 items and an 8-slot bag
        // with 5.
        Item[][] bags = {{ARTIFACT_BAG_DIAMOND.get(), MAGIC_DUST.get(), ANCIENT_COIN.get()},
                {ARTIFACT_BAG_NETHERITE.get(), MAGIC_DUST.get(), ICE_RING.get(), MAGNET.get(), TIME_CLOCK.get(), JUMPER.get()}};
        for (Item[] b : bags) {
            Item[] contents = java.util.Arrays.copyOfRange(b, 1, b.length);
            ArtifactBagContainer menu = open(TestWorld.bagWith(b[0], contents));
            // 32 dust in player slot 5, so both empty and filled player slots appear on the
            // screen.
            player.m_150109_().setItem(5, new ItemStack(MAGIC_DUST.get(), 32));
            AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
            BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
            Slot first = menu.f_38839_.get(0);
            // Only the 5-slot bag puts the pointer 4 pixels inside its first slot, so a tooltip is
            // drawn; -99 places it off every slot.
            int slots = menu.getBagSlots(), mouse = slots == 5 ? 4 : -99; // tooltip on the 5-slot one only
            screen.m_88315_(new GuiGraphics(image), screen.leftPos + first.x + mouse, screen.topPos + first.y + mouse, 0);
            // The rendered screen is saved under target/ for inspection, as bag5.png and bag8.png.
            ImageIO.write(image, "png", new File("target/bag" + slots + ".png"));
            int bottom = 0;
            // For every slot, bottom tracks the lowest slot edge (y + 18), and each empty slot's
            // centre pixel at (x + 8, y + 8) must be 0xFF373737.
            for (Slot s : menu.f_38839_) {
                bottom = Math.max(bottom, s.y + 18);
                if (!s.m_6657_())
                    assertEquals(0xFF373737, image.getRGB(screen.leftPos + s.x + 8, screen.topPos + s.y + 8), s.x + "," + s.y);
            }
            // One pixel below the lowest slot, 4 pixels in from the left edge, must be 0xFFC6C6C6,
            // so the background reaches past every slot.
            assertEquals(0xFFC6C6C6, image.getRGB(screen.leftPos + 4, screen.topPos + bottom + 1));
        }
    }

    ItemStack craft(Container grid, RecipeType<?> type) {
        // The raw casts only let a wildcard RecipeType and a plain Container reach the lookup's
        // generic signature.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Optional<Recipe<Container>> r = (Optional) new RecipeManager().m_44015_((RecipeType) type, grid, w.level);
        // A matching recipe builds its result with null as the second argument; no match gives the
        // empty stack ItemStack.f_41583_.
        return r.map(recipe -> recipe.m_5874_(grid, null)).orElse(ItemStack.f_41583_);
    }

    ItemStack ring(ItemStack bag, Item material, int gap) {
        ItemStack[] cells = new ItemStack[9];
        // The bag goes in the centre cell (index 4) with material in the other eight; the cell at
        // index gap is left empty, and since no index equals -1, a gap of -1 leaves the ring
        // whole.
        for (int i = 0; i < 9; i++) cells[i] = i == 4 ? bag : i == gap ? ItemStack.f_41583_ : new ItemStack(material);
        return craft(new TransientCraftingContainer(3, 3, cells), RecipeType.CRAFTING);
    }

    @Test
    void upgradeRecipeRingGivesNextBagWithContentsInPlace() {
        Item[] tiers = {ARTIFACT_BAG.get(), ARTIFACT_BAG_IRON.get(), ARTIFACT_BAG_GOLD.get(), ARTIFACT_BAG_DIAMOND.get()};
        Item[] rings = {Items.f_42416_, Items.f_42417_, Items.f_42415_};
        // rings[t] upgrades tiers[t] to tiers[t + 1]: three upgrades across the four tiers, each
        // bag holding two items.
        for (int t = 0; t < 3; t++) {
            ItemStack out = ring(TestWorld.bagWith(tiers[t], MAGIC_DUST.get(), ICE_RING.get()), rings[t], -1);
            assertSame(tiers[t + 1], out.m_41720_());
            assertTrue(in(out, 0).m_150930_(MAGIC_DUST.get()) && in(out, 1).m_150930_(ICE_RING.get()));
            // Items keep their slot indices in the bigger bag, and the new slot 2 stays empty.
            assertTrue(in(out, 2).m_41619_());
        }
    }

    @Test
    void upgradeRecipeNeedsTheTiersFullRingOnA3x3Grid() {
        ItemStack bag = new ItemStack(ARTIFACT_BAG.get());
        // The second tier's material around the base bag makes nothing, so each tier needs its own
        // material.
        assertTrue(ring(bag, Items.f_42417_, -1).m_41619_()); // gold on the base bag
        // Gap 7 empties the bottom middle cell, which breaks the ring.
        assertTrue(ring(bag, Items.f_42416_, 7).m_41619_()); // a gap in the ring
        assertTrue(ring(new ItemStack(ARTIFACT_BAG_DIAMOND.get()), Items.f_42415_, -1).m_41619_()); // no tier above
        ItemStack iron = new ItemStack(Items.f_42416_);
        // Three material items and the bag on a 2x2 grid do not match.
        assertTrue(craft(new TransientCraftingContainer(2, 2, iron, iron, iron, bag), RecipeType.CRAFTING).m_41619_());
    }

    @Test
    void smithingDiamondBagWithNetheriteGivesNetheriteBagWithContents() {
        ItemStack diamond = TestWorld.bagWith(ARTIFACT_BAG_DIAMOND.get(), MAGIC_DUST.get(), MAGNET.get(), JUMPER.get());
        ItemStack netherite = new ItemStack(Items.f_42418_);
        // The container slots are template, base and addition; with an empty template the diamond
        // bag and the addition give the netherite bag.
        ItemStack out = craft(new SimpleContainer(ItemStack.f_41583_, diamond, netherite), RecipeType.SMITHING);
        assertSame(ARTIFACT_BAG_NETHERITE.get(), out.m_41720_());
        // The result is read as 8 slots; slots 1 and 2 keep their items.
        ItemStackHandler h = ArtifactBagItem.getHandler(out, 8);
        assertTrue(h.getStackInSlot(1).m_150930_(MAGNET.get()) && h.getStackInSlot(2).m_150930_(JUMPER.get()));
        // Building the result leaves the input diamond bag's contents in place.
        assertTrue(in(diamond, 0).m_150930_(MAGIC_DUST.get()));
        ItemStack template = new ItemStack(Items.f_42415_);
        // Any non-empty template, and any base below the diamond tier, gives no result.
        assertTrue(craft(new SimpleContainer(template, diamond, netherite), RecipeType.SMITHING).m_41619_());
        ItemStack gold = new ItemStack(ARTIFACT_BAG_GOLD.get());
        assertTrue(craft(new SimpleContainer(ItemStack.f_41583_, gold, netherite), RecipeType.SMITHING).m_41619_());
    }
}
