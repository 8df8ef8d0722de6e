/*
 * Registers one creative tab, jalvotia_tab, with the gravity sphere as its icon and every item
 * from ModItems as its contents. The builder gets suppliers and a lambda rather than item objects,
 * so each RegistryObject.get() runs only when the tab needs its icon or contents, after
 * registration. The lambda hands items to output one call at a time, and that call order is the
 * order they are listed in.
 */
package net.jalvotia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "jalvotia");

    public static final RegistryObject<CreativeModeTab> JALVOTIA_TAB =
            CREATIVE_MODE_TABS.register("jalvotia_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.GRAVITY_SPHERE.get()))
                    .m_257941_(Component.m_237115_("creativetab.jalvotia_tab"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.WATER_RUNNERS.get());
                        output.m_246326_(ModItems.JUMPER.get());
                        output.m_246326_(ModItems.GRAVITY_SPHERE.get());
                        output.m_246326_(ModItems.EARTH_CORE.get());
                        output.m_246326_(ModItems.DIMENSIONAL_TELEPORT.get());
                        output.m_246326_(ModItems.MAGNET.get());
                        output.m_246326_(ModItems.INVISIBILITY_CLOAK.get());
                        output.m_246326_(ModItems.ICE_RING.get());
                        output.m_246326_(ModItems.TIME_CLOCK.get());
                        output.m_246326_(ModItems.REVIVAL_TOTEM.get());
                        output.m_246326_(ModItems.ANCIENT_COIN.get());
                        output.m_246326_(ModItems.MAGIC_DUST.get());

                        output.m_246326_(ModItems.FROZEN_BONE.get());
                        output.m_246326_(ModItems.FIREFLY_WING.get());
                        output.m_246326_(ModItems.ANCIENT_HEART.get());
                        output.m_246326_(ModItems.SHADOW_FRAGMENT.get());
                        output.m_246326_(ModItems.GOLDEN_EYE.get());
                        output.m_246326_(ModItems.GOD_POTION.get());
                        output.m_246326_(ModItems.LORE_BOOK.get());

                        // ===== Artifact Bags =====
                        output.m_246326_(ModItems.ARTIFACT_BAG.get());
                        // The bags go in tier order, base first, matching the rising int each one
                        // passes to ArtifactBagItem in ModItems.
                        output.m_246326_(ModItems.ARTIFACT_BAG_IRON.get());
                        output.m_246326_(ModItems.ARTIFACT_BAG_GOLD.get());
                        output.m_246326_(ModItems.ARTIFACT_BAG_DIAMOND.get());
                        output.m_246326_(ModItems.ARTIFACT_BAG_NETHERITE.get());

                        // ===== Blocks =====
                        output.m_246326_(ModItems.UNDEAD_WARD_ITEM.get());

                        // ===== Spawn Eggs =====
                        output.m_246326_(ModItems.WANDERING_DROWNED_SPAWN_EGG.get());
                        output.m_246326_(ModItems.RUNNING_RABBIT_SPAWN_EGG.get());
                        output.m_246326_(ModItems.BABY_GHAST_SPAWN_EGG.get());
                        output.m_246326_(ModItems.GOLDEN_BUG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.FIREFLY_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SHADOW_WALKER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ICE_SKELETON_SPAWN_EGG.get());
                        output.m_246326_(ModItems.ANCIENT_GOLEM_SPAWN_EGG.get());
                    })
                    .m_257652_());
}
