// Stand-in for Minecraft's CraftingBookCategory: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    MISC
}
