/*
 * A bee-based entity with its own attribute values and a client-side glow: on about half of client
 * ticks, it spawns one particle near its position, 0.2 above its base, moving slightly upward.
 * m_21660_ always returns false.
 */
package net.jalvotia.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.level.Level;

public class FireflyEntity extends Bee {

    public FireflyEntity(EntityType<? extends Bee> type, Level level) {
        super(type, level);
        this.f_21364_ = 1;
    }

    /**
     * Starts from Bee's attribute builder and overrides three values.
     */
    public static AttributeSupplier.Builder m_27858_() {
        return Bee.m_27858_().m_22268_(Attributes.f_22276_, 4.0)
                .m_22268_(Attributes.f_22280_, 0.8)
                .m_22268_(Attributes.f_22279_, 0.4);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only on the client, and m_188503_(2) == 0 holds about one tick in two.
        if (m_9236_().f_46443_ && f_19796_.m_188503_(2) == 0) {
            m_9236_().m_7106_(ParticleTypes.f_123810_,
                    m_20185_() + f_19796_.m_188583_() * 0.1,
                    m_20186_() + 0.2 + f_19796_.m_188583_() * 0.05,
                    m_20189_() + f_19796_.m_188583_() * 0.1,
                    0.0, 0.01, 0.0);
        }
    }

    public boolean m_21660_() {
        return false;
    }
}
