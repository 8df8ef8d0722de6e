// Stand-in for Minecraft's BlockState: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

// One state per block (no state properties); BlockStateBase is folded in.
public class BlockState {
    public final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.members().contains(block);
    }

    public boolean m_60795_() {
        return block.properties.air;
    }

    // isSolidRender: a full opaque cube.
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return !block.properties.open;
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return !block.properties.needsSupport || level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_());
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    public boolean m_247087_() {
        return block.properties.replaceable;
    }

    @Override
    public String toString() {
        return "BlockState{" + block + "}";
    }
}
