// Stand-in for Minecraft's LevelAccessor: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

// LevelWriter (m_7731_, m_7967_) is folded in here.
public interface LevelAccessor extends LevelReader {
    LevelData m_6106_();

    DifficultyInstance m_6436_(BlockPos pos);

    Difficulty m_46791_();

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7967_(Entity entity);
}
