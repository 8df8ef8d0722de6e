// Stand-in for Minecraft's AbstractContainerScreen: only what the mod calls, plain behaviour.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps the game's GUI size, label row and centring, but each item is drawn from its flat
 * textures/item PNG rather than the game's item model, with no hovered-slot highlight and no
 * carried stack.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97731_ = f_97727_ - 94;
    // Host: the top-left corner of the GUI, centred when the screen opens.
    public int leftPos;
    public int topPos;
    protected final T menu;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    public void init(int width, int height) {
        super.init(width, height);
        leftPos = (width - f_97726_) / 2;
        topPos = (height - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    // Background, then each slot's item (its texture if the assets have one) and count, then the labels.
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        for (Slot slot : menu.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (stack.m_41619_()) continue;
            int x = leftPos + slot.x;
            int y = topPos + slot.y;
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (id != null) {
                guiGraphics.blit(new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png"), x, y, 16, 16);
            }
            if (stack.m_41613_() > 1) guiGraphics.drawString(String.valueOf(stack.m_41613_()), x + 10, y + 8, 0xFFFFFFFF);
        }
        guiGraphics.drawString(title.getString(), leftPos + 8, topPos + 6, 0xFF404040);
        // The game draws the player inventory's translated name here, not fixed English text.
        guiGraphics.drawString("Inventory", leftPos + 8, topPos + f_97731_, 0xFF404040);
    }

    // The name of the item under the mouse.
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        for (Slot slot : menu.f_38839_) {
            int x = leftPos + slot.x;
            int y = topPos + slot.y;
            if (slot.m_6657_() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                // Only the item's default name, on one line; the game's tooltip uses the stack's
                // hover name and extra lines, and is skipped while a stack is carried.
                String name = Component.m_237115_(slot.m_7993_().m_41720_().m_5524_()).getString();
                guiGraphics.m_280509_(mouseX + 9, mouseY - 13, mouseX + 17 + name.length() * 5, mouseY, 0xF0100010);
                guiGraphics.drawString(name, mouseX + 12, mouseY - 11, 0xFFFFFFFF);
            }
        }
    }
}
