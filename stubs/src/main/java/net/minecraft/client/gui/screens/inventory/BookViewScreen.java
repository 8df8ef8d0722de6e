// Stand-in for Minecraft's BookViewScreen: only what the mod calls, plain behaviour.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    private final BookAccess book;
    // Host: the page shown.
    public int page;

    public BookViewScreen(BookAccess book) {
        super(Component.m_237113_(""));
        this.book = book;
    }

    // Host: the book's page count and a page's text.
    public int pageCount() {
        return book.getPageCount();
    }

    public String pageText(int index) {
        return book.getPage(index).getString();
    }

    // A 192x192 page with the text wrapped at about 114 pixels.
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = (f_96543_ - 192) / 2;
        guiGraphics.m_280509_(x, 2, x + 192, 194, 0xFFF5E9C9);
        if (page >= pageCount()) return;
        int y = 32;
        StringBuilder line = new StringBuilder();
        for (String word : pageText(page).split(" ")) {
            if (line.length() > 0 && (line.length() + word.length()) * 5 > 114) {
                guiGraphics.drawString(line.toString(), x + 36, y, 0xFF000000);
                y += 9;
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        guiGraphics.drawString(line.toString(), x + 36, y, 0xFF000000);
    }

    public interface BookAccess {
        int getPageCount();

        Component getPage(int index);
    }

    // Pages are the JSON components in the stack's "pages" list of strings.
    public static class WrittenBookAccess implements BookAccess {
        private final ListTag pages;

        public WrittenBookAccess(ItemStack stack) {
            pages = stack.m_41784_().m_128437_("pages", 8);
        }

        @Override
        public int getPageCount() {
            return pages.size();
        }

        @Override
        public Component getPage(int index) {
            return Component.Serializer.m_130701_(pages.m_128778_(index));
        }
    }
}
