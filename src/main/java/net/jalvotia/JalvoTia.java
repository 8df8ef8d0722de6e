/*
 * Entry class of the mod "jalvotia": Forge builds it once when loading the mod. Its constructor
 * takes the mod event bus and hands it to nine register objects from the init classes: blocks,
 * items, block entities, entities, menus, recipe serializers, creative tabs, structure types and
 * structure piece types. Each of them can then add its entries when the bus fires. LOGGER is a
 * public static logger under the same name that any code can share.
 */
package net.jalvotia;

import net.jalvotia.init.ModBlockEntities;
import net.jalvotia.init.ModBlocks;
import net.jalvotia.init.ModCreativeTabs;
import net.jalvotia.init.ModEntities;
import net.jalvotia.init.ModItems;
import net.jalvotia.init.ModMenuTypes;
import net.jalvotia.init.ModRecipes;
import net.jalvotia.init.ModStructureTypes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("jalvotia")
public class JalvoTia {
    public static final Logger LOGGER = LoggerFactory.getLogger("jalvotia");

    public JalvoTia() {
        // The bus must be fetched inside the constructor, while the loading context belongs to
        // this mod, and it must be passed on before the constructor returns.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModStructureTypes.STRUCTURE_TYPES.register(modBus);
        ModStructureTypes.STRUCTURE_PIECE_TYPES.register(modBus);
    }
}
