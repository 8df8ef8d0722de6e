// Stand-in for Minecraft's LevelReader: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

// BlockAndTintGetter (m_45524_, m_45527_) and CollisionGetter (m_45756_) are folded in here.
public interface LevelReader extends BlockGetter {
    int m_45524_(BlockPos pos, int skyDarken);

    boolean m_45527_(BlockPos pos);

    boolean m_45756_(@Nullable Entity entity, AABB box);

    boolean m_5776_();

    int m_6924_(Heightmap.Types type, int x, int z);
}
