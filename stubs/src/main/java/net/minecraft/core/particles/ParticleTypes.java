// Stand-in for Minecraft's ParticleTypes: only what the mod calls, plain behaviour.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = type("flame");
    public static final SimpleParticleType f_123745_ = type("soul_fire_flame");
    public static final SimpleParticleType f_123746_ = type("soul");
    public static final SimpleParticleType f_123748_ = type("happy_villager");
    public static final SimpleParticleType f_123760_ = type("portal");
    public static final SimpleParticleType f_123762_ = type("smoke");
    public static final SimpleParticleType f_123767_ = type("totem_of_undying");
    public static final SimpleParticleType f_123777_ = type("campfire_cosy_smoke");
    public static final SimpleParticleType f_123792_ = type("angry_villager");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("minecraft:block") {
    };
    public static final SimpleParticleType f_123796_ = type("cloud");
    public static final SimpleParticleType f_123797_ = type("crit");
    public static final SimpleParticleType f_123804_ = type("falling_water");
    public static final SimpleParticleType f_123809_ = type("enchant");
    public static final SimpleParticleType f_123810_ = type("end_rod");
    public static final SimpleParticleType f_123812_ = type("explosion_emitter");
    public static final SimpleParticleType f_123813_ = type("explosion");
    public static final SimpleParticleType f_175821_ = type("snowflake");
    public static final SimpleParticleType f_175828_ = type("wax_on");
    public static final SimpleParticleType f_175830_ = type("electric_spark");
    public static final SimpleParticleType f_235902_ = type("sonic_boom");

    /**
     * Returns a type that is not entered in any registry, unlike Minecraft, where each particle
     * type is registered in the particle type registry.
     */
    private static SimpleParticleType type(String name) {
        return new SimpleParticleType("minecraft:" + name);
    }
}
