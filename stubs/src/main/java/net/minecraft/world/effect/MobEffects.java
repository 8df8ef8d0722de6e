// Stand-in for Minecraft's MobEffects: only what the mod calls, plain behaviour.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Name-only effects that are not registered, unlike Minecraft, where each also has a category
     * and colour.
     */
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19609_ = new MobEffect("invisibility");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19617_ = new MobEffect("absorption");
}
