// Stand-in for Minecraft's BlockBehaviour: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        // Host: what the block's states answer. open = not a full opaque cube; needsSupport = needs a
        // full cube below to stay.
        public float destroyTime;
        public boolean air, open, replaceable, needsSupport;
        public FluidState fluid = FluidState.EMPTY;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * The map color is ignored here, where Minecraft's properties keep it.
         */
        public Properties m_284180_(MapColor color) {
            return this;
        }

        /**
         * Only the destroy time is set in this stub; Minecraft's strength(float) also sets
         * explosion resistance.
         */
        public Properties m_60978_(float strength) {
            destroyTime = strength;
            return this;
        }

        /**
         * The sound type is ignored here.
         */
        public Properties m_60918_(SoundType sound) {
            return this;
        }
    }
}
