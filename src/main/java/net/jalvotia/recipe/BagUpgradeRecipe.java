/*
 * Upgrades an artifact bag by one tier in the crafting grid: the plain bag becomes iron, iron
 * becomes gold and gold becomes diamond, and the stored stacks are kept. The slot check needs a
 * grid at least 3 by 3, takes the bag from slot 4, gets the required material from
 * getMaterialForBag and then demands exactly eight stacks of it, with nothing else anywhere. The
 * result maps the bag through getResultForBag and copies its stored stacks into a handler sized
 * for the new tier. The serializer stores nothing, and every recipe uses the MISC category.
 */
package net.jalvotia.recipe;

import com.google.gson.JsonObject;

import net.jalvotia.init.ModItems;
import net.jalvotia.init.ModRecipes;
import net.jalvotia.item.ArtifactBagItem;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Custom crafting recipe: 8 materials around center bag → upgraded bag with items preserved.
 * Bag + 8 Iron Ingots → Iron Bag
 * Iron Bag + 8 Gold Ingots → Gold Bag
 * Gold Bag + 8 Diamonds → Diamond Bag
 */
public class BagUpgradeRecipe extends CustomRecipe {

    public BagUpgradeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Both m_39347_ and m_39346_ must be at least 3. Smaller grids are rejected before any
        // slot is read.
        if (container.m_39347_() < 3 || container.m_39346_() < 3) return false;

        ItemStack center = container.m_8020_(4);
        if (!ArtifactBagItem.isAnyBag(center)) return false;

        Item material = getMaterialForBag(center.m_41720_());
        // A bag without a next tier, such as the diamond bag, gets null here and fails.
        if (material == null) return false;

        int materialCount = 0;
        int bagCount = 0;

        // Scans every slot, not just a 3x3 block, and skips empty ones. A single stack of anything
        // other than the material in any other slot fails the whole match.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack slot = container.m_8020_(i);
            if (slot.m_41619_()) continue;

            // Slot 4 has already passed isAnyBag above, so here it is only counted.
            if (i == 4) {
                if (!ArtifactBagItem.isAnyBag(slot)) return false;
                bagCount++;
            } else {
                if (!slot.m_150930_(material)) return false;
                materialCount++;
            }
        }

        // For example, an iron bag in slot 4 and gold ingots in slots 0–3 and 5–8 give bagCount 1
        // and materialCount 8, which matches. A ninth ingot in a larger grid makes the count 9 and
        // fails.
        return bagCount == 1 && materialCount == 8;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack oldBag = container.m_8020_(4);
        // Returns the empty stack f_41583_ when the center is empty, instead of reaching the casts
        // below.
        if (oldBag.m_41619_()) return ItemStack.f_41583_;

        Item resultItem = getResultForBag(oldBag.m_41720_());
        // getResultForBag is non-null only for the three lower bag items, so passing this guard is
        // what the casts below depend on.
        if (resultItem == null) return ItemStack.f_41583_;

        ItemStack newBag = new ItemStack(resultItem);

        // Preserve stored items
        ArtifactBagItem oldBagItem = (ArtifactBagItem) oldBag.m_41720_();
        ArtifactBagItem newBagItem = (ArtifactBagItem) newBag.m_41720_();
        int oldSlots = oldBagItem.getSlots();
        int newSlots = newBagItem.getSlots();

        // Read with the old tier's slot count so that indices line up one for one with the new
        // handler.
        net.minecraftforge.items.ItemStackHandler oldHandler = ArtifactBagItem.getHandler(oldBag, oldSlots);
        net.minecraftforge.items.ItemStackHandler newHandler = new net.minecraftforge.items.ItemStackHandler(newSlots);

        // Only the first min(oldSlots, newSlots) slots are copied. Any extra slots in the new tier
        // start empty.
        for (int i = 0; i < Math.min(oldSlots, newSlots); i++) {
            newHandler.setStackInSlot(i, oldHandler.getStackInSlot(i).m_41777_());
        }

        ArtifactBagItem.saveHandler(newBag, newHandler);
        return newBag;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Applies the same 3-by-3 minimum as the slot check. For example, width 2 and height 3
        // returns false.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.BAG_UPGRADE.get();
    }

    @Nullable
    private Item getMaterialForBag(Item bag) {
        // Keep this in step with getResultForBag. A bag given a material here but no result there
        // would match and then assemble to the empty stack.
        if (bag == ModItems.ARTIFACT_BAG.get()) return Items.f_42416_;   // Iron Ingot
        if (bag == ModItems.ARTIFACT_BAG_IRON.get()) return Items.f_42417_; // Gold Ingot
        if (bag == ModItems.ARTIFACT_BAG_GOLD.get()) return Items.f_42415_; // Diamond
        return null;
    }

    @Nullable
    private Item getResultForBag(Item bag) {
        if (bag == ModItems.ARTIFACT_BAG.get()) return ModItems.ARTIFACT_BAG_IRON.get();
        if (bag == ModItems.ARTIFACT_BAG_IRON.get()) return ModItems.ARTIFACT_BAG_GOLD.get();
        if (bag == ModItems.ARTIFACT_BAG_GOLD.get()) return ModItems.ARTIFACT_BAG_DIAMOND.get();
        return null;
    }

    // --- Serializer ---

    public static class Serializer implements RecipeSerializer<BagUpgradeRecipe> {

        @Override
        public BagUpgradeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Ignores the JSON and fixes the category to MISC, so a recipe file cannot change the
            // ingredients.
            return new BagUpgradeRecipe(id, CraftingBookCategory.MISC);
        }

        @Override
        @Nullable
        public BagUpgradeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads nothing, mirroring the empty m_6178_.
            return new BagUpgradeRecipe(id, CraftingBookCategory.MISC);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, BagUpgradeRecipe recipe) {
            // No extra data to sync
        }
    }
}
