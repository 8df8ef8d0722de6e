/*
 * Registers the undead_ward block-entity type, pairing UndeadWardBlockEntity's constructor with
 * the ward block from ModBlocks.
 */
package net.jalvotia.init;

import net.jalvotia.block.UndeadWardBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jalvotia");

    /**
     * ModBlocks.UNDEAD_WARD.get() sits inside the supplier, so it runs at registration time, after
     * blocks are registered; calling it while this class loads would throw because the block does
     * not exist yet.
     */
    public static final RegistryObject<BlockEntityType<UndeadWardBlockEntity>> UNDEAD_WARD_BE =
            BLOCK_ENTITIES.register("undead_ward", () ->
                    BlockEntityType.Builder.m_155273_(UndeadWardBlockEntity::new,
                            ModBlocks.UNDEAD_WARD.get()).m_58966_(null));
}
