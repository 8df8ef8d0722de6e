// Stand-in for Minecraft's SmithingRecipe: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface SmithingRecipe extends Recipe<Container> {
    boolean m_266166_(ItemStack template);

    boolean m_266343_(ItemStack base);

    boolean m_266253_(ItemStack addition);

    default boolean m_8004_(int width, int height) { return width >= 3 && height >= 1; }

    default RecipeType<?> getType() { return RecipeType.SMITHING; }
}
