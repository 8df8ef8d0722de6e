// Stand-in for Minecraft's Items: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All are plain Items here; Minecraft gives the trident, helmet and written book their own
 * classes.
 */
public class Items {
    public static final Item f_42747_ = register("totem_of_undying", 1);
    public static final Item f_42416_ = register("iron_ingot", 64);
    public static final Item f_42417_ = register("gold_ingot", 64);
    public static final Item f_42415_ = register("diamond", 64);
    public static final Item f_42418_ = register("netherite_ingot", 64);
    public static final Item f_42615_ = register("written_book", 16);
    public static final Item f_42713_ = register("trident", 1);
    public static final Item f_42468_ = register("iron_helmet", 1);

    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
