// Stand-in for Minecraft's AbstractSkeleton: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_32166_() { return m_33035_(); }

    // Targets the nearest player; every 40 ticks the arrow from getArrow flies at the target, 1.6 blocks a tick.
    @Override
    protected void m_8099_() {
        // Fires at any range, in sight or not, bow or no bow; Minecraft's skeleton needs a held
        // bow, range and sight.
        f_21345_.m_25352_(4, new Goal() {
            private int cooldown;

            @Override
            public boolean m_8036_() { return m_5448_() != null && m_5448_().m_6084_(); }

            @Override
            public void m_8037_() {
                LivingEntity target = m_5448_();
                if (--cooldown > 0 || target == null) return;
                AbstractArrow arrow = m_7932_(ItemStack.f_41583_, 1.0f);
                Vec3 aim = new Vec3(target.m_20185_() - arrow.m_20185_(), target.m_20227_(0.5) - arrow.m_20186_(),
                        target.m_20189_() - arrow.m_20189_());
                arrow.m_20256_(aim.m_82541_().m_82490_(1.6));
                m_9236_().m_7967_(arrow);
                cooldown = 40;
            }
        });
        // Only players; Minecraft's skeleton also targets iron golems and turtles.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    protected AbstractArrow m_7932_(ItemStack arrowStack, float velocity) { return new Arrow(m_9236_(), this); }

    @Override
    public void m_8107_() {
        if (m_21527_()) m_20254_(8);
        super.m_8107_();
    }
}
