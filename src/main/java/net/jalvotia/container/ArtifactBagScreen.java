/*
 * Draws the bag menu on the client using filled rectangles only: a bevelled grey panel, then an
 * 18-pixel frame behind each slot. The frames sit at the same positions ArtifactBagContainer
 * computes, shifted one pixel up and left. The panel height and f_97731_ depend on whether the bag
 * has more than five slots, matching the menu's one- or two-row layout.
 */
package net.jalvotia.container;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ArtifactBagScreen extends AbstractContainerScreen<ArtifactBagContainer> {
    private static final ResourceLocation INVENTORY_BG =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    private final int bagSlots;
    private final boolean twoRows;

    public ArtifactBagScreen(ArtifactBagContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.bagSlots = menu.getBagSlots();
        // Same threshold as the menu, whose single row holds at most five slots.
        this.twoRows = bagSlots > 5;

        if (twoRows) {
            this.f_97727_ = 149;
        } else {
            this.f_97727_ = 133;
        }
        this.f_97726_ = 176;
        // Keeps f_97731_ 94 pixels above the panel bottom, giving 39 for one row and 55 for two.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel within the screen size.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        int bagAreaHeight = twoRows ? 60 : 44;

        // Fills the panel, then draws 2-pixel light strips on the top and left edges and dark
        // strips on the bottom and right edges.
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFC6C6C6);
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + 2, 0xFFFFFFFF);
        guiGraphics.m_280509_(x, y, x + 2, y + this.f_97727_, 0xFFFFFFFF);
        guiGraphics.m_280509_(x, y + this.f_97727_ - 2, x + this.f_97726_, y + this.f_97727_, 0xFF555555);
        guiGraphics.m_280509_(x + this.f_97726_ - 2, y, x + this.f_97726_, y + this.f_97727_, 0xFF555555);

        if (twoRows) {
            int topRow = (bagSlots + 1) / 2;
            int bottomRow = bagSlots - topRow;
            int startXTop = 88 - (topRow * 18 / 2);
            for (int i = 0; i < topRow; i++) {
                // The -1 offset makes the 18-pixel frame surround the 16-pixel item position by
                // one pixel on each side.
                drawSlotBg(guiGraphics, x + startXTop + i * 18 - 1, y + 14 - 1);
            }
            int startXBot = 88 - (bottomRow * 18 / 2);
            for (int i = 0; i < bottomRow; i++) {
                drawSlotBg(guiGraphics, x + startXBot + i * 18 - 1, y + 36 - 1);
            }
        } else {
            int startX = 88 - (bagSlots * 18 / 2);
            for (int i = 0; i < bagSlots; i++) {
                drawSlotBg(guiGraphics, x + startX + i * 18 - 1, y + 20 - 1);
            }
        }

        // Must equal the menu's invY, or the frames would not line up with the inventory slots.
        int invY = twoRows ? 65 : 51;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlotBg(guiGraphics, x + 8 + col * 18 - 1, y + invY + row * 18 - 1);
            }
        }

        int hotbarY = invY + 58;
        for (int col = 0; col < 9; col++) {
            drawSlotBg(guiGraphics, x + 8 + col * 18 - 1, y + hotbarY - 1);
        }
    }

    private void drawSlotBg(GuiGraphics guiGraphics, int x, int y) {
        // A grey outer square and a dark 16×16 inner square, with white strips along the bottom
        // and right edges.
        guiGraphics.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B);
        guiGraphics.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFF373737);
        guiGraphics.m_280509_(x + 1, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        guiGraphics.m_280509_(x + 17, y + 1, x + 18, y + 18, 0xFFFFFFFF);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first, then super draws the panel and slots, and m_280072_ runs
        // last so its output lies above everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
