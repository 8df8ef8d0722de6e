package net.jalvotia.entity;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Отдельный хелпер для raycast снаряда с callback для проверки сущностей.
 */
public class ProjectileUtilHelper {

    /**
     * Custom raycast: сначала проверяет блоки, потом сущности.
     * Возвращает HitResult для реакции на удар.
     */
    public static HitResult getHitResult(Projectile projectile, Predicate<Entity> entityFilter) {
        // The segment covers exactly one tick of the projectile's current motion.
        Vec3 start = projectile.m_20182_();
        Vec3 end = start.m_82549_(projectile.m_20184_());

        // Проверяем пересечение с блоками
        HitResult blockHit = projectile.m_9236_().m_45547_(new ClipContext(
                start, end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                projectile
        ));

        // Ending the segment at the block hit means entities behind that block are never
        // considered.
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            end = blockHit.m_82450_();
        }

        // Теперь проверяем сущности
        EntityHitResult entityHit = getEntityHitResult(projectile, start, end, entityFilter);
        if (entityHit != null) {
            return entityHit;
        }

        // With no entity hit, the block result is returned even when it is a MISS.
        return blockHit;
    }

    /**
     * Руками пробегаем всех поблизости и смотрим, на кого попали.
     * Ближайшая сущность считается попаданием.
     */
    private static EntityHitResult getEntityHitResult(Projectile projectile, Vec3 start, Vec3 end,
                                                       Predicate<Entity> filter) {
        Entity bestEntity = null;
        Vec3 bestHitPos = null;
        // This starts above any real distance, so the first hit found always takes the slot.
        double bestDist = Double.MAX_VALUE;

        // Ищем сущности которые находятся на пути снаряда
        AABB searchArea = projectile
                .m_20191_()
                .m_82369_(projectile.m_20184_())
                .m_82400_(1.0);

        // The area is the projectile box swept along its motion plus a 1-block margin. The
        // projectile itself is passed as the entity to leave out.
        for (Entity entity : projectile.m_9236_().m_6249_(projectile, searchArea, filter::test)) {
            // Each entity box is grown by 0.3, so paths passing just beside an entity still count
            // as hits.
            AABB entityBox = entity.m_20191_().m_82400_(0.3);
            Optional<Vec3> hitOpt = entityBox.m_82371_(start, end);
            if (hitOpt.isPresent()) {
                // The value is only compared between candidates, so the hit nearest to start wins.
                double dist = start.m_82557_(hitOpt.get());
                if (dist < bestDist) {
                    bestDist = dist;
                    bestEntity = entity;
                    bestHitPos = hitOpt.get();
                }
            }
        }

        // Returns null when no entity box is crossed.
        return bestEntity == null ? null : new EntityHitResult(bestEntity, bestHitPos);
    }
}
