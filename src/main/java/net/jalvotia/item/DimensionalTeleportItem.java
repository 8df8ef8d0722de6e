/*
 * A right-click item that takes a player from any dimension other than the overworld back to it.
 * They land one block above the highest motion-blocking block at the overworld position given by
 * m_220360_. Use inside the overworld fails with a yellow action-bar message. Otherwise, on the
 * server only, the player is moved through a custom teleporter, a sound plays at the landing spot
 * and the item's cooldown starts.
 */
package net.jalvotia.item;

import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public class DimensionalTeleportItem extends Item {

    /**
     * Cooldown in ticks: at 20 ticks per second, 2400 is 120 seconds, the figure the cooldown_2min
     * tooltip key names.
     */
    private static final int COOLDOWN_TICKS = 2400;

    public DimensionalTeleportItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The message is sent only when f_46443_ is false, the non-client branch (LoreBookItem
        // opens its client screen when it is true), so the player gets it once; this refusal sets
        // no cooldown.
        if (level.m_46472_() == Level.f_46428_) {
            if (!level.f_46443_)
                player.m_5661_(Component.m_237115_("message.jalvotia.dimensional_already_overworld")
                        .m_130940_(ChatFormatting.YELLOW), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // Every world change is made here, on the server and for a ServerPlayer only; the client
        // skips straight to the final return.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            ServerLevel overworld = sp.f_8924_.m_129880_(Level.f_46428_);
            // If the server yields no overworld level, the use fails quietly with no teleport and
            // no cooldown.
            if (overworld == null) return InteractionResultHolder.m_19100_(stack);
            BlockPos base = overworld.m_220360_();
            // Height comes from the motion-blocking heightmap of the base column rather than from
            // base's own Y, so the landing spot tracks whatever is built or grown there now.
            int surfaceY = overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                    base.m_123341_(), base.m_123343_());
            // The 0.5 offsets centre the player in the column: base (100, 64, -20) with surfaceY
            // 70 gives a target of (100.5, 71.0, -19.5).
            final double tx = base.m_123341_() + 0.5;
            final double ty = surfaceY + 1;
            final double tz = base.m_123343_() + 0.5;
            // Place the player on the surface above the overworld spawn point
            sp.changeDimension(overworld, new ITeleporter() {
                @Override
                public Entity placeEntity(Entity e, ServerLevel oldW, ServerLevel newW,
                                          float yaw, Function<Boolean, Entity> ctx) {
                    // The function carries the entity into newW and returns the entity that now
                    // lives there, so that returned one, not e, is repositioned; false is passed
                    // so no portal is placed.
                    Entity moved = ctx.apply(false);
                    moved.m_6021_(tx, ty, tz);
                    return moved;
                }
            });
            // A null player here means nobody near the landing spot is left out of the sound, the
            // teleported player included.
            overworld.m_6263_(null, base.m_123341_(), surfaceY + 1, base.m_123343_(),
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        // Two translated lines, the second naming the cooldown, go in before whatever the
        // superclass appends.
        tip.add(Component.m_237115_("tooltip.jalvotia.dimensional_teleport").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tip.add(Component.m_237115_("tooltip.jalvotia.cooldown_2min").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(s, l, tip, f);
    }
}
