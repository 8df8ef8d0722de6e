// Stand-in for Minecraft's Goal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public abstract class Goal {
    final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() { return m_8036_(); }

    public void m_8056_() { }

    public void m_8037_() { }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    // The nearest living, visible, non-creative entity of the class within range of the mob.
    @Nullable
    protected static <T extends LivingEntity> T nearest(Mob mob, Class<T> type, double range, Predicate<T> test) {
        return mob.m_9236_().m_6443_(type, mob.m_20191_().m_82400_(range), e -> e != mob && e.m_6084_()
                        && !e.m_20145_() && !(e instanceof Player p && p.m_7500_())
                        && mob.m_20270_(e) <= range && test.test(e))
                .stream().min(Comparator.comparingDouble(mob::m_20270_)).orElse(null);
    }

    public enum Flag {
        MOVE
    }
}
