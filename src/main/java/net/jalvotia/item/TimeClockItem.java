/*
 * A right-click item that, on the server, gives a ten-second effect to every non-player living
 * entity near the user. It also scatters particles over the area, plays a sound, messages the user
 * and starts a three-minute cooldown. The client does none of this and only returns the holder.
 */
package net.jalvotia.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class TimeClockItem extends Item {

    /**
     * 3600 ticks is 180 seconds at 20 ticks per second, the figure the cooldown_3min tooltip key
     * names.
     */
    private static final int COOLDOWN_TICKS = 3600;

    public TimeClockItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            double radius = 15.0;
            // The player's bounding box is grown by 15 on every side, giving a box rather than a
            // sphere, so entities near its corners, about 26 blocks away diagonally, are still
            // caught.
            AABB area = player.m_20191_().m_82400_(radius);
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
                    e -> e != player && !(e instanceof Player));
            for (LivingEntity e : entities) {
                // 200 ticks is 10 seconds; amplifier 4 is level 5, with no ambient flag, particles
                // or icon.
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 4, false, false, false));
            }
            if (level instanceof ServerLevel sl) {
                for (int i = 0; i < 50; i++) {
                    // X and z offsets span -15 to 15 because (draw - 0.5) * 30 covers that range,
                    // and y rises up to 3 blocks above the feet: a draw of 0.8 gives an x offset
                    // of 9.
                    double x = player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * (radius * 2);
                    double y = player.m_20186_() + player.m_217043_().m_188500_() * 3.0;
                    double z = player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * (radius * 2);
                    // One particle per call with no spread and speed 0.02, 50 calls in all.
                    sl.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0, 0, 0, 0.02);
                }
            }
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11700_, SoundSource.PLAYERS, 1.5f, 0.5f);
            player.m_5661_(Component.m_237115_("message.jalvotia.time_clock_used"), true);
            // The cooldown starts on every server use, even when no entity was in range.
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        // Two uncoloured lines, the second naming the three-minute cooldown; no superclass lines
        // are added.
        tip.add(Component.m_237115_("tooltip.jalvotia.time_clock"));
        tip.add(Component.m_237115_("tooltip.jalvotia.cooldown_3min"));
    }
}
