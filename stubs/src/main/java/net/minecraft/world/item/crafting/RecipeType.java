// Stand-in for Minecraft's RecipeType: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CustomRecipe> CRAFTING = new RecipeType<>() {};
    RecipeType<SmithingRecipe> SMITHING = new RecipeType<>() {};
}
