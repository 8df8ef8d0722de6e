// Stand-in for Minecraft's Blocks: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

// Each block registers as minecraft:<name>, with its destroy time and what it is.
public class Blocks {
    private static final int AIR = 1, OPEN = 2, REPLACEABLE = 4, NEEDS_SUPPORT = 8, WATER = 16;
    private static final Fluid WATER_FLUID = new Fluid() {
    };
    private static final FluidState WATER_STATE = new FluidState(WATER_FLUID);

    public static final Block f_50016_ = block("air", 0, AIR | OPEN | REPLACEABLE);
    public static final Block f_49990_ = block("water", 100, WATER | OPEN | REPLACEABLE);
    public static final Block f_50100_ = block("pink_wool", 0.8F, 0);
    public static final Block f_49999_ = block("oak_log", 2, 0);
    public static final Block f_50000_ = block("spruce_log", 2, 0);
    public static final Block f_50001_ = block("birch_log", 2, 0);
    public static final Block f_50002_ = block("jungle_log", 2, 0);
    public static final Block f_50003_ = block("acacia_log", 2, 0);
    public static final Block f_50004_ = block("dark_oak_log", 2, 0);
    public static final Block f_220832_ = block("mangrove_log", 2, 0);
    public static final Block f_271170_ = block("cherry_log", 2, 0);
    public static final Block f_50050_ = block("oak_leaves", 0.2F, OPEN);
    public static final Block f_50051_ = block("spruce_leaves", 0.2F, OPEN);
    public static final Block f_50052_ = block("birch_leaves", 0.2F, OPEN);
    public static final Block f_50053_ = block("jungle_leaves", 0.2F, OPEN);
    public static final Block f_50054_ = block("acacia_leaves", 0.2F, OPEN);
    public static final Block f_50055_ = block("dark_oak_leaves", 0.2F, OPEN);
    public static final Block f_220838_ = block("mangrove_leaves", 0.2F, OPEN);
    public static final Block f_271115_ = block("cherry_leaves", 0.2F, OPEN);
    public static final Block f_50069_ = block("stone", 1.5F, 0);
    public static final Block f_50493_ = block("dirt", 0.5F, 0);
    public static final Block f_50652_ = block("cobblestone", 2, 0);
    public static final Block f_50079_ = block("mossy_cobblestone", 2, 0);
    /**
     * In this stub snow stays only on a full opaque cube, so not on leaves, chests or any other
     * OPEN block, while Minecraft's snow layer asks for a full top face below, which leaves have.
     */
    public static final Block f_50125_ = block("snow", 0.1F, OPEN | REPLACEABLE | NEEDS_SUPPORT);
    public static final Block f_50126_ = block("ice", 0.5F, OPEN);
    public static final Block f_50752_ = block("bedrock", -1, 0);
    public static final Block f_50080_ = block("obsidian", 50, 0);
    public static final Block f_50723_ = block("crying_obsidian", 50, 0);
    public static final Block f_50258_ = block("end_portal_frame", -1, OPEN);
    public static final Block f_50375_ = block("barrier", -1, OPEN);
    public static final Block f_50272_ = block("command_block", -1, 0);
    public static final Block f_50447_ = block("repeating_command_block", -1, 0);
    public static final Block f_50448_ = block("chain_command_block", -1, 0);
    public static final Block f_50087_ = block("chest", 2.5F, OPEN);
    public static final Block f_50325_ = block("trapped_chest", 2.5F, OPEN);
    public static final Block f_50085_ = block("spawner", 5, OPEN);
    public static final Block f_50265_ = block("ender_chest", 22.5F, OPEN);
    // Not named by the mod: the one block in BlockTags.f_184228_ (animals spawn on it).
    private static final Block GRASS_BLOCK = block("grass_block", 0.6F, 0);

    static {
        // Only this one fluid joins the water tag here, where Minecraft's water tag also holds
        // flowing water.
        FluidTags.f_13131_.members().add(WATER_FLUID);
        BlockTags.f_184228_.members().add(GRASS_BLOCK);
    }

    private static Block block(String name, float destroyTime, int flags) {
        BlockBehaviour.Properties p = BlockBehaviour.Properties.m_284310_().m_60978_(destroyTime);
        p.air = (flags & AIR) != 0;
        p.open = (flags & OPEN) != 0;
        p.replaceable = (flags & REPLACEABLE) != 0;
        p.needsSupport = (flags & NEEDS_SUPPORT) != 0;
        if ((flags & WATER) != 0) {
            p.fluid = WATER_STATE;
        }
        Block block = new Block(p);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
