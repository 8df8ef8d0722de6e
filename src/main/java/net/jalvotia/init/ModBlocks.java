/*
 * Registers the one jalvotia block, undead_ward, as an UndeadWardBlock built from a chain of
 * BlockBehaviour.Properties settings.
 */
package net.jalvotia.init;

import net.jalvotia.block.UndeadWardBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "jalvotia");

    /**
     * The id undead_ward is also used by ModItems and ModBlockEntities, but each sits in its own
     * registry, so the names do not clash. The Properties chain runs inside the supplier, so the
     * block is only built when the DeferredRegister fires.
     */
    public static final RegistryObject<Block> UNDEAD_WARD = BLOCKS.register("undead_ward",
            () -> new UndeadWardBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56742_)));
}
