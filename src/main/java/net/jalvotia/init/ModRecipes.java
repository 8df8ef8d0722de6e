/*
 * Registers the two recipe serializers for jalvotia's bag recipes: bag_upgrade, backed by
 * BagUpgradeRecipe.Serializer, and bag_smithing, backed by BagSmithingRecipe.Serializer.
 */
package net.jalvotia.init;

import net.jalvotia.recipe.BagSmithingRecipe;
import net.jalvotia.recipe.BagUpgradeRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    /**
     * The wildcard type lets both serializers, which serve different recipe classes, share one
     * register.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "jalvotia");

    /**
     * Recipe JSON selects these by type jalvotia:bag_upgrade or jalvotia:bag_smithing. Renaming
     * either breaks every data file that uses it.
     */
    public static final RegistryObject<RecipeSerializer<?>> BAG_UPGRADE =
            RECIPE_SERIALIZERS.register("bag_upgrade", BagUpgradeRecipe.Serializer::new);

    /**
     * Serializer::new serves as the registry supplier, so the serializer is constructed when the
     * DeferredRegister fires.
     */
    public static final RegistryObject<RecipeSerializer<?>> BAG_SMITHING =
            RECIPE_SERIALIZERS.register("bag_smithing", BagSmithingRecipe.Serializer::new);
}
