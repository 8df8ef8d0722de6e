/*
 * Turns a diamond artifact bag plus a netherite ingot into a netherite artifact bag in the
 * smithing table, keeping the bag's stored stacks. The combined check reads container slots 0, 1
 * and 2 as template, base and addition, and the three single-ingredient checks further down repeat
 * those same tests one slot at a time. The result is built by reading the old bag's handler at its
 * own slot count, copying each stack into a fresh handler sized for the new bag and saving that
 * handler onto the new stack. The nested serializer reads and writes no data, so recipes differ
 * only by id.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Custom smithing recipe: Diamond Bag + Netherite Ingot → Netherite Bag.
 * Preserves all stored items.
 */
public class BagSmithingRecipe implements SmithingRecipe {

    /**
     * Set by the serializer and handed back unchanged by m_6423_.
     */
    private final ResourceLocation id;

    public BagSmithingRecipe(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        ItemStack template = container.m_8020_(0);
        ItemStack base = container.m_8020_(1);
        ItemStack addition = container.m_8020_(2);

        // All three tests must hold. The base is compared by item identity, so any other bag tier
        // fails even when template and addition are right.
        return template.m_41619_()
                && base.m_41720_() == ModItems.ARTIFACT_BAG_DIAMOND.get()
                && addition.m_150930_(Items.f_42418_); // Netherite Ingot
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        ItemStack oldBag = container.m_8020_(1).m_41777_();
        ItemStack newBag = new ItemStack(ModItems.ARTIFACT_BAG_NETHERITE.get());

        // Both casts rely on the two bag items being ArtifactBagItem instances. When the combined
        // check has passed, the base is the diamond bag.
        ArtifactBagItem oldBagItem = (ArtifactBagItem) oldBag.m_41720_();
        ArtifactBagItem newBagItem = (ArtifactBagItem) newBag.m_41720_();

        // Slot counts come from each bag's item, so the old handler is read with the layout it was
        // saved with.
        int oldSlots = oldBagItem.getSlots();
        int newSlots = newBagItem.getSlots();

        // Copy all items from old bag to new bag
        ItemStackHandler oldHandler = ArtifactBagItem.getHandler(oldBag, oldSlots);
        // Starts with every slot empty and only receives what the loop below copies in.
        ItemStackHandler newHandler = new ItemStackHandler(newSlots);

        // Copies only the first min(oldSlots, newSlots) indices. For example, with 27 old slots
        // and 36 new ones, indices 0–26 are filled and 27–35 stay empty.
        for (int i = 0; i < Math.min(oldSlots, newSlots); i++) {
            newHandler.setStackInSlot(i, oldHandler.getStackInSlot(i).m_41777_());
        }

        // The copied contents reach the result only through this save. Without it the new bag
        // would come out with nothing stored.
        ArtifactBagItem.saveHandler(newBag, newHandler);
        return newBag;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Shows a plain netherite bag with nothing stored. Stored contents appear only in the
        // stack built from a real container.
        return new ItemStack(ModItems.ARTIFACT_BAG_NETHERITE.get());
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.BAG_SMITHING.get();
    }

    // --- SmithingRecipe interface methods ---

    @Override
    public boolean m_266166_(ItemStack template) {
        return template.m_41619_(); // No template needed
    }

    /**
     * Repeats the base test from the combined check, so a change to one ingredient must be made in
     * both places.
     */
    @Override
    public boolean m_266343_(ItemStack base) {
        return base.m_41720_() == ModItems.ARTIFACT_BAG_DIAMOND.get();
    }

    @Override
    public boolean m_266253_(ItemStack addition) {
        return addition.m_150930_(Items.f_42418_); // Netherite Ingot
    }

    @Override
    public boolean m_142505_() {
        return false;
    }

    // --- Serializer ---

    public static class Serializer implements RecipeSerializer<BagSmithingRecipe> {

        @Override
        public BagSmithingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // The JSON body is ignored, because the ingredients are fixed in code.
            return new BagSmithingRecipe(id);
        }

        @Override
        @Nullable
        public BagSmithingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads nothing, matching m_6178_, which writes nothing, so both sides of the buffer
            // stay in step.
            return new BagSmithingRecipe(id);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, BagSmithingRecipe recipe) {
            // No extra data
        }
    }
}
