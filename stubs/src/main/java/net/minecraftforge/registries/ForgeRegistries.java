// Stand-in for Forge's ForgeRegistries: only what the mod calls, plain behaviour.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>("recipe_serializer");
    private static final Map<ResourceLocation, IForgeRegistry<?>> VANILLA = new HashMap<>();
    private static boolean vanillaLoaded;

    // Host: the plain registry behind a vanilla registry key (creative tabs, structure types, ...).
    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Keys are looked up only in this map, so a block or item key gives a new, empty registry
        // apart from BLOCKS or ITEMS, whereas in Forge both reach the same registry.
        return (IForgeRegistry<T>) VANILLA.computeIfAbsent(key.m_135782_(), id -> new ForgeRegistry<>(id.m_135815_()));
    }

    // The vanilla constants register themselves when their classes initialise.
    static synchronized void loadVanilla() {
        if (vanillaLoaded) return;
        vanillaLoaded = true;
        for (String c : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.entity.EntityType")) {
            try {
                Class.forName(c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
