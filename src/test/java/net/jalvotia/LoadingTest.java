/*
 * Loads the mod once through a shared Host and checks the result: every public registry holder in
 * the eight init classes resolves, the expected numbers of mod attributes, spawn rules and
 * renderers exist, and the creative tab lists exactly the mod's registered items in registry
 * order. It also opens the artifact bag menu to see that a screen is bound to it, and checks that
 * the lore book is given only on a player's first login. Both tests use the same static HOST.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import host.Host;
import net.jalvotia.container.ArtifactBagContainer;
import net.jalvotia.container.ArtifactBagScreen;
import net.jalvotia.init.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Created once when the class is initialised. The tests read its spawnRules and renderers and
     * log players in through it.
     */
    static final Host HOST = Host.load();

    @Test
    void modLoadsEveryRegistryObjectAndClientPart() throws Exception {
        Class<?>[] inits = {ModBlocks.class, ModItems.class, ModBlockEntities.class, ModEntities.class,
                ModMenuTypes.class, ModRecipes.class, ModCreativeTabs.class, ModStructureTypes.class};
        int objects = 0;
        for (Class<?> init : inits) {
            // getFields returns only public fields, so only public RegistryObject holders are
            // counted. f.get(null) reads static fields without an instance.
            for (Field f : init.getFields()) {
                if (f.get(null) instanceof RegistryObject<?> ro) {
                    assertNotNull(ro.get(), f.getName());
                    objects++;
                }
            }
        }
        // 51 is the total across all eight classes, so adding or removing any public holder field
        // changes this number.
        assertEquals(51, objects);
        assertEquals(8, LivingEntity.ATTRIBUTES.keySet().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("jalvotia")).count());
        assertEquals(7, HOST.spawnRules.size());
        assertEquals(10, HOST.renderers.size());

        List<Item> tab = ModCreativeTabs.JALVOTIA_TAB.get().displayItems().stream().map(ItemStack::m_41720_).toList();
        List<Item> declared = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals("jalvotia")).toList();
        assertEquals(33, tab.size());
        // List equality also checks order, so the tab must show each jalvotia item once, in the
        // registry's iteration order.
        assertEquals(declared, tab);

        ServerPlayer player = HOST.login("Screen");
        MenuScreens.open(ModMenuTypes.ARTIFACT_BAG_MENU.get(),
                new ArtifactBagContainer(1, player.m_150109_(), 2, ItemStack.f_41583_), player.m_150109_(),
                Component.m_237115_("item.jalvotia.artifact_bag"));
        // Opening the menu must have replaced the client's f_91080_ with the bag screen.
        assertInstanceOf(ArtifactBagScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void loreBookOnFirstLoginOnly() {
        ServerPlayer player = HOST.login("Reader");
        assertEquals(1, countBooks(player));
        // The second login uses the same name, but the count is still read from the first login's
        // player object. It must stay at 1.
        HOST.login("Reader");
        assertEquals(1, countBooks(player));
    }

    private static int countBooks(ServerPlayer player) {
        int books = 0;
        // Adds up stack sizes over every slot, so a single stack of two books counts as 2.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.LORE_BOOK.get())) books += stack.m_41613_();
        }
        return books;
    }
}
