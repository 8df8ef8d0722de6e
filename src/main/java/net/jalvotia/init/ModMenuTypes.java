/*
 * Registers the artifact_bag_menu type that opens ArtifactBagContainer.
 */
package net.jalvotia.init;

import net.jalvotia.container.ArtifactBagContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jalvotia");

    /**
     * IForgeMenuType.create wraps a factory that takes a window id, a player inventory and an
     * extra-data buffer, so ArtifactBagContainer::new must resolve to a constructor of that shape.
     * The client builds the menu from the buffer the server sends.
     */
    public static final RegistryObject<MenuType<ArtifactBagContainer>> ARTIFACT_BAG_MENU =
            MENUS.register("artifact_bag_menu", () -> IForgeMenuType.create(ArtifactBagContainer::new));
}
