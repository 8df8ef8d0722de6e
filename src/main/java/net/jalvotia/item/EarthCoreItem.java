/*
 * A right-click item that lifts a player who is below the surface in the overworld straight up.
 * They land one block above the highest motion-blocking block in their own column. Use in any
 * other dimension fails with a red message. On the server the player's block Y is compared with
 * the heightmap: near the top the use is refused with a yellow message; otherwise the player is
 * moved, a sound plays, the cooldown starts and a gold message reports success.
 */
package net.jalvotia.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jetbrains.annotations.Nullable;

public class EarthCoreItem extends Item {

    /**
     * 2400 ticks is two minutes at 20 ticks per second, matching the cooldown_2min tooltip key.
     */
    private static final int COOLDOWN_TICKS = 2400;

    public EarthCoreItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.m_46472_() != Level.f_46428_) {
            if (!level.f_46443_)
                player.m_5661_(Component.m_237115_("message.jalvotia.earth_core_wrong_dimension")
                        .m_130940_(ChatFormatting.RED), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            ServerLevel sl = sp.m_284548_();
            BlockPos pos = sp.m_20183_();
            int surfaceY = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
            // A player counts as on the surface when their block Y is at least surfaceY - 1: with
            // a heightmap value of 70, Y 69 or above is refused and Y 68 or below is lifted. A
            // refusal sets no cooldown.
            if (pos.m_123342_() >= surfaceY - 1) {
                player.m_5661_(Component.m_237115_("message.jalvotia.earth_core_already_surface")
                        .m_130940_(ChatFormatting.YELLOW), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            // X and Z stay in the current column, centred by 0.5, so only height changes: from
            // block (10, 40, 5) with surfaceY 70 the player goes to (10.5, 71, 5.5).
            sp.m_6021_(pos.m_123341_() + 0.5, surfaceY + 1, pos.m_123343_() + 0.5);
            // Coordinates are read from the player after the move, so the sound plays at the
            // destination rather than underground.
            sl.m_6263_(null, sp.m_20185_(), sp.m_20186_(), sp.m_20189_(),
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // The cooldown is reached only on a successful lift, never after either refusal above.
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            player.m_5661_(Component.m_237115_("message.jalvotia.earth_core_teleported")
                    .m_130940_(ChatFormatting.GOLD), true);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        // Same two-line pattern as the other teleport item, with the shared two-minute cooldown
        // key.
        tip.add(Component.m_237115_("tooltip.jalvotia.earth_core").m_130940_(ChatFormatting.GOLD));
        tip.add(Component.m_237115_("tooltip.jalvotia.cooldown_2min").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(s, l, tip, f);
    }
}
