// Stand-in for Minecraft's BlockColumn: only what the mod calls, plain behaviour.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.state.BlockState;

public interface BlockColumn {
    BlockState m_183556_(int y);
}
