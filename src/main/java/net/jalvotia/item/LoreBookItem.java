/*
 * A right-click item that, on the client, opens a written-book screen holding translated lore
 * pages. The book is never placed in the inventory. The server only returns the held stack, so
 * opening the book changes nothing in the world.
 */
package net.jalvotia.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class LoreBookItem extends Item {

    /**
     * This must equal the number of book.jalvotia.pageN keys. Pages run from 1 to 16 inclusive.
     */
    private static final int TOTAL_PAGES = 16;

    public LoreBookItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // f_46443_ is true on the client, the only side where the client-only method and screen
        // exist.
        if (level.f_46443_) openClientBook();
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    // Builds a written book in memory from the translated pages and shows it without giving it to the player
    @OnlyIn(Dist.CLIENT)
    private void openClientBook() {
        // A throwaway stack whose tag is filled below the way a written book's is, then handed
        // straight to the screen.
        ItemStack virtualBook = new ItemStack(Items.f_42615_);
        CompoundTag tag = virtualBook.m_41784_();
        tag.m_128359_("title", "JalvoTia Artifacts");
        tag.m_128359_("author", "JalvoTia");
        // Marking it resolved signals that the page components need no further resolution before
        // display.
        tag.m_128379_("resolved", true);

        ListTag pages = new ListTag();
        // Each page is a translatable component stored as JSON text: with TOTAL_PAGES at 16 the
        // loop writes page1 through page16 in order, and a key absent from the language file would
        // show as the raw key.
        for (int i = 1; i <= TOTAL_PAGES; i++) {
            Component c = Component.m_237115_("book.jalvotia.page" + i);
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(c)));
        }
        tag.m_128365_("pages", pages);

        // The screen is set directly, replacing whatever screen is current.
        Minecraft.m_91087_().m_91152_(
                new BookViewScreen(
                        new BookViewScreen.WrittenBookAccess(virtualBook)));
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        // A single yellow line, with no superclass lines added.
        tip.add(Component.m_237115_("tooltip.jalvotia.lore_book").m_130940_(ChatFormatting.YELLOW));
    }
}
