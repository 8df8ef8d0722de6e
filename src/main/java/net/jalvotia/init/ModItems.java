/*
 * Registers every jalvotia item: artifact tools, materials, consumables, five tiers of artifact
 * bag, the undead_ward block item and eight spawn eggs. Each supplier builds a fresh
 * Item.Properties and passes it to an item class's constructor, so no item exists until the
 * DeferredRegister fires. The block item calls ModBlocks.UNDEAD_WARD.get() inside its supplier,
 * which works because blocks are registered before items. ModCreativeTabs lists these fields in
 * declaration order, so additions here need a matching line there.
 */
package net.jalvotia.init;

import net.jalvotia.item.AncientCoinItem;
import net.jalvotia.item.ArtifactBagItem;
import net.jalvotia.item.DimensionalTeleportItem;
import net.jalvotia.item.EarthCoreItem;
import net.jalvotia.item.GodPotionItem;
import net.jalvotia.item.GravitySphereItem;
import net.jalvotia.item.IceRingItem;
import net.jalvotia.item.InvisibilityCloakItem;
import net.jalvotia.item.JumperItem;
import net.jalvotia.item.LoreBookItem;
import net.jalvotia.item.MagicDustItem;
import net.jalvotia.item.MagnetItem;
import net.jalvotia.item.RevivalTotemItem;
import net.jalvotia.item.TimeClockItem;
import net.jalvotia.item.WaterRunnersItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace matches every other register in this package, so every id reads
     * jalvotia:<name>.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "jalvotia");

    // ===== Artifact Tools =====
    public static final RegistryObject<Item> WATER_RUNNERS = ITEMS.register("water_runners",
            () -> new WaterRunnersItem(new Item.Properties().m_41487_(1)));

    /**
     * Every artifact tool from WATER_RUNNERS through REVIVAL_TOTEM passes 1 to m_41487_.
     * ANCIENT_COIN and MAGIC_DUST, further down, pass 64.
     */
    public static final RegistryObject<Item> JUMPER = ITEMS.register("jumper",
            () -> new JumperItem(new Item.Properties().m_41487_(1)));

    /**
     * Also used as the icon of the jalvotia tab in ModCreativeTabs.
     */
    public static final RegistryObject<Item> GRAVITY_SPHERE = ITEMS.register("gravity_sphere",
            () -> new GravitySphereItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> EARTH_CORE = ITEMS.register("earth_core",
            () -> new EarthCoreItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> DIMENSIONAL_TELEPORT = ITEMS.register("dimensional_teleport",
            () -> new DimensionalTeleportItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MAGNET = ITEMS.register("magnet",
            () -> new MagnetItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> INVISIBILITY_CLOAK = ITEMS.register("invisibility_cloak",
            () -> new InvisibilityCloakItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ICE_RING = ITEMS.register("ice_ring",
            () -> new IceRingItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TIME_CLOCK = ITEMS.register("time_clock",
            () -> new TimeClockItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> REVIVAL_TOTEM = ITEMS.register("revival_totem",
            () -> new RevivalTotemItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ANCIENT_COIN = ITEMS.register("ancient_coin",
            () -> new AncientCoinItem(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> MAGIC_DUST = ITEMS.register("magic_dust",
            () -> new MagicDustItem(new Item.Properties().m_41487_(64)));

    // ===== Materials / Ingredients =====
    public static final RegistryObject<Item> FROZEN_BONE = ITEMS.register("frozen_bone",
            () -> new Item(new Item.Properties().m_41487_(64)));

    /**
     * The materials are plain Item instances, with no subclass involved.
     */
    public static final RegistryObject<Item> FIREFLY_WING = ITEMS.register("firefly_wing",
            () -> new Item(new Item.Properties().m_41487_(64)));

    /**
     * ANCIENT_HEART is the only material passing 1 to m_41487_. The other four pass 64.
     */
    public static final RegistryObject<Item> ANCIENT_HEART = ITEMS.register("ancient_heart",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SHADOW_FRAGMENT = ITEMS.register("shadow_fragment",
            () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> GOLDEN_EYE = ITEMS.register("golden_eye",
            () -> new Item(new Item.Properties().m_41487_(64)));

    // ===== Consumables =====
    public static final RegistryObject<Item> GOD_POTION = ITEMS.register("god_potion",
            () -> new GodPotionItem(new Item.Properties().m_41487_(1)));

    /**
     * Both consumables have their own classes, GodPotionItem and LoreBookItem, and both pass 1 to
     * m_41487_, like the tools.
     */
    public static final RegistryObject<Item> LORE_BOOK = ITEMS.register("lore_book",
            () -> new LoreBookItem(new Item.Properties().m_41487_(1)));

    // ===== Artifact Bags =====
    public static final RegistryObject<Item> ARTIFACT_BAG = ITEMS.register("artifact_bag",
            () -> new ArtifactBagItem(new Item.Properties().m_41487_(1), 2));

    /**
     * The second constructor argument grows with tier: 2 for the base bag, then 3, 4, 5 and 8 for
     * iron, gold, diamond and netherite. ModCreativeTabs lists the bags in this same order.
     */
    public static final RegistryObject<Item> ARTIFACT_BAG_IRON = ITEMS.register("artifact_bag_iron",
            () -> new ArtifactBagItem(new Item.Properties().m_41487_(1), 3));

    public static final RegistryObject<Item> ARTIFACT_BAG_GOLD = ITEMS.register("artifact_bag_gold",
            () -> new ArtifactBagItem(new Item.Properties().m_41487_(1), 4));

    public static final RegistryObject<Item> ARTIFACT_BAG_DIAMOND = ITEMS.register("artifact_bag_diamond",
            () -> new ArtifactBagItem(new Item.Properties().m_41487_(1), 5));

    /**
     * Netherite is the only bag that adds the no-argument m_41486_ call to its properties.
     */
    public static final RegistryObject<Item> ARTIFACT_BAG_NETHERITE = ITEMS.register("artifact_bag_netherite",
            () -> new ArtifactBagItem(new Item.Properties().m_41487_(1).m_41486_(), 8));

    // ===== Block Items =====
    public static final RegistryObject<Item> UNDEAD_WARD_ITEM = ITEMS.register("undead_ward",
            () -> new BlockItem(ModBlocks.UNDEAD_WARD.get(), new Item.Properties()));

    // ===== Spawn Eggs =====
    public static final RegistryObject<Item> WANDERING_DROWNED_SPAWN_EGG = ITEMS.register("wandering_drowned_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WANDERING_DROWNED, 0x3C6E4F, 0x6B9E3C, new Item.Properties()));

    /**
     * Each egg gets its RegistryObject from ModEntities, not a .get() result. ForgeSpawnEggItem
     * takes a supplier and resolves the entity type later, because entity types are not yet
     * registered while items are being built. The two hex ints are the egg's base and spot
     * colours.
     */
    public static final RegistryObject<Item> RUNNING_RABBIT_SPAWN_EGG = ITEMS.register("running_rabbit_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.RUNNING_RABBIT, 0x995533, 0x55FF55, new Item.Properties()));

    public static final RegistryObject<Item> BABY_GHAST_SPAWN_EGG = ITEMS.register("baby_ghast_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BABY_GHAST, 0xFFFFFF, 0xFF6666, new Item.Properties()));

    public static final RegistryObject<Item> GOLDEN_BUG_SPAWN_EGG = ITEMS.register("golden_bug_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GOLDEN_BUG, 0xFFD700, 0x8B6914, new Item.Properties()));

    public static final RegistryObject<Item> FIREFLY_SPAWN_EGG = ITEMS.register("firefly_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FIREFLY, 0x2D2D2D, 0xFFFF00, new Item.Properties()));

    public static final RegistryObject<Item> SHADOW_WALKER_SPAWN_EGG = ITEMS.register("shadow_walker_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SHADOW_WALKER, 0x1A1A2E, 0x6A0DAD, new Item.Properties()));

    public static final RegistryObject<Item> ICE_SKELETON_SPAWN_EGG = ITEMS.register("ice_skeleton_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ICE_SKELETON, 0xADD8E6, 0x4169E1, new Item.Properties()));

    /**
     * Ancient golem's egg comes last, matching its place among the mobs in ModEntities and in the
     * tab.
     */
    public static final RegistryObject<Item> ANCIENT_GOLEM_SPAWN_EGG = ITEMS.register("ancient_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ANCIENT_GOLEM, 0x5C4033, 0xC19A6B, new Item.Properties()));
}
