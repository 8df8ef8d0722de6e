// Stand-in for Minecraft's SimpleParticleType: only what the mod calls, plain behaviour.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) {
        super(name);
    }
}
