/*
 * A Rabbit with its own attribute builder and a damage hook. When the level is a ServerLevel, the
 * hook sends six particles around the rabbit before handing the call to the parent.
 */
package net.jalvotia.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.level.Level;

/**
 * Бегучий кролик — шустрый, но хилый. Бегает быстрее обычного.
 * При получении урона выпускает частицы.
 */
public class RunningRabbitEntity extends Rabbit {

    public RunningRabbitEntity(EntityType<? extends Rabbit> type, Level level) {
        super(type, level);
    }

    /**
     * Being static, this hides Rabbit.m_29717_; it keeps the parent's attributes and replaces two
     * values.
     */
    public static AttributeSupplier.Builder m_29717_() {
        return Rabbit.m_29717_()
                .m_22268_(Attributes.f_22276_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.6); // Быстрый!
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // При получении урона — частицы вокруг
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The particles are sent before super.m_6469_ runs, so they appear on every call
            // whatever the parent returns, and that boolean is passed back unchanged.
            serverLevel.m_8767_(
                    ParticleTypes.f_123792_,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    6, 0.3, 0.2, 0.3, 0.0
            );
        }
        return super.m_6469_(source, amount);
    }
}
