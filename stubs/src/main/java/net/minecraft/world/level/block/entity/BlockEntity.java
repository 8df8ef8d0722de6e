// Stand-in for Minecraft's BlockEntity: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class BlockEntity {
    public final BlockEntityType<?> type;
    public final BlockPos pos;
    public final BlockState state;
    @Nullable
    public Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    // setLevel (host: Level.m_7731_ calls it).
    public void m_142339_(Level level) {
        this.level = level;
    }

    // setChanged: nothing is saved in the stand-in.
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }
}
