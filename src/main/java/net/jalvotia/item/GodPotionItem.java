/*
 * A drinkable item whose stack is limited to one. m_7203_ only hands off to ItemUtils to begin
 * drinking, and two overrides give the 32-tick duration and DRINK animation. When the drinker
 * reaches m_5922_, the server gives a player three five-minute effects, sends a message, plays a
 * sound, spawns particles and removes one item from the stack.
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
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GodPotionItem extends Item {

    public GodPotionItem(Properties props) {
        // m_41487_(1) is applied to the incoming properties, so any caller setting for that value
        // is overridden before reaching Item.
        super(props.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Use duration in ticks: 32 is 1.6 seconds at 20 ticks per second.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only players are affected, and only on the server; any other entity, and the client, get
        // the stack back untouched.
        if (entity instanceof Player player && !level.f_46443_) {
            // Each effect lasts 6000 ticks, five minutes. Amplifiers count from 0, so 255, 0 and 2
            // are levels 256, 1 and 3. The three false flags leave each effect non-ambient with no
            // particles and no icon.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 255, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 6000, 0, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 6000, 2, false, false, false));

            player.m_5661_(Component.m_237115_("message.jalvotia.god_potion_used"), true);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_,
                    SoundSource.PLAYERS, 0.4f, 1.2f);

            if (level instanceof ServerLevel sl) {
                // 25 particles are spread around a point one block above the player's feet, within
                // offsets of 0.8, 1.2 and 0.8, with speed 0.08.
                sl.m_8767_(ParticleTypes.f_123810_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        25, 0.8, 1.2, 0.8, 0.08);
            }
            // The same stack object is returned below, so its reduced count is what the caller
            // receives.
            stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack, whatever its contents.
        return true;
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        // Unlike the other items, these lines carry no colour and the superclass lines are not
        // added.
        tip.add(Component.m_237115_("tooltip.jalvotia.god_potion"));
        tip.add(Component.m_237115_("tooltip.jalvotia.god_potion_duration"));
    }
}
