// Stand-in for Minecraft's CustomRecipe: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

// The real middle interface CraftingRecipe is flattened away.
public abstract class CustomRecipe implements Recipe<CraftingContainer> {
    private final ResourceLocation id;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) { this.id = id; }

    public ResourceLocation m_6423_() { return id; }

    public ItemStack m_8043_(RegistryAccess registryAccess) { return ItemStack.f_41583_; }

    public RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
