// Stand-in for Minecraft's ServerLevel: only what the mod calls, plain behaviour.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private BlockPos spawn = new BlockPos(0, 64, 0);

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    // sendParticles: recorded (type, where, how many).
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                  double xSpread, double ySpread, double zSpread, double speed) {
        particles.add(new Recorded(type, x, y, z, count));
        // Returns count, unlike Minecraft, which returns how many players the particles were sent
        // to.
        return count;
    }

    public BlockPos m_220360_() {
        return spawn;
    }

    public void setSpawn(BlockPos pos) {
        spawn = pos;
    }

    public ServerLevel m_6018_() {
        return this;
    }
}
