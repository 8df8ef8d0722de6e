// Stand-in for Minecraft's TransientCraftingContainer: only what the mod calls, plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final int width;
    private final int height;

    // stacks row by row, width * height of them
    public TransientCraftingContainer(int width, int height, ItemStack... stacks) {
        super(stacks);
        this.width = width;
        this.height = height;
    }

    public int m_39347_() { return width; }

    public int m_39346_() { return height; }
}
