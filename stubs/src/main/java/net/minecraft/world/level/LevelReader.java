// Stand-in for Minecraft's LevelReader: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

// BlockAndTintGetter (m_45524_, m_45527_) is folded in here.
public interface LevelReader extends BlockGetter {
    int m_45524_(BlockPos pos, int skyDarken);

    boolean m_45527_(BlockPos pos);
}
