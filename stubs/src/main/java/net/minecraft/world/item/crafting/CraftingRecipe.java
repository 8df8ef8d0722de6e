// Stand-in for Minecraft's CraftingRecipe: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    default RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }
}
