// Stand-in for Minecraft's Projectile: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }

    @Nullable
    public Entity m_19749_() { return owner; }

    /**
     * The owner is never hittable here; Minecraft's projectile may hit it once clear of it.
     */
    protected boolean m_5603_(Entity entity) { return entity.m_6084_() && entity != owner; }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (result instanceof BlockHitResult blockHit && result.m_6662_() != HitResult.Type.MISS) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(EntityHitResult result) { }

    protected void m_8060_(BlockHitResult result) { }

    // One tick of flight: the first block or entity on this tick's path is hit, else it moves by its motion.
    protected void moveAndHit() {
        Vec3 start = m_20182_(), motion = m_20184_(), next = start.m_82549_(motion);
        HitResult hit = m_9236_().m_45547_(new ClipContext(start, next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = hit.m_6662_() != HitResult.Type.MISS ? hit.m_82450_() : next;
        double best = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82369_(motion).m_82400_(1.0), this::m_5603_)) {
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (at.isPresent() && start.m_82557_(at.get()) < best) {
                best = start.m_82557_(at.get());
                hit = new EntityHitResult(e, at.get());
            }
        }
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        // Motion stays as set, with no gravity or drag, unlike Minecraft's arrows.
        if (!m_213877_()) m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    }
}
