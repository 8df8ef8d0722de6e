// Stand-in for Minecraft's SoundEvents: only what the mod calls, plain behaviour.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// Names the api list marks unknown are kept as sound_<number>.
public class SoundEvents {
    public static final SoundEvent f_11668_ = of("anvil_land");
    public static final SoundEvent f_11669_ = of("anvil_place");
    public static final SoundEvent f_11700_ = of("bell_resonate");
    public static final SoundEvent f_11705_ = of("blaze_shoot");
    public static final SoundEvent f_11736_ = of("beacon_activate");
    public static final SoundEvent f_11815_ = of("drowned_ambient");
    public static final SoundEvent f_11852_ = of("enderman_teleport");
    public static final SoundEvent f_11913_ = of("generic_explode");
    public static final SoundEvent f_11983_ = of("glass_break");
    public static final SoundEvent f_12057_ = of("iron_golem_attack");
    public static final SoundEvent f_12059_ = of("iron_golem_death");
    public static final SoundEvent f_12363_ = of("ravager_roar");
    public static final SoundEvent f_12419_ = of("silverfish_ambient");
    public static final SoundEvent f_12420_ = of("silverfish_death");
    public static final SoundEvent f_12421_ = of("silverfish_hurt");
    public static final SoundEvent f_12422_ = of("silverfish_step");
    public static final SoundEvent f_12442_ = of("sound_12442");
    public static final SoundEvent f_12483_ = of("sound_12483");
    public static final SoundEvent f_12509_ = of("villager_trade");
    public static final SoundEvent f_12513_ = of("totem_use");
    public static final SoundEvent f_144050_ = of("sound_144050");
    public static final SoundEvent f_144243_ = of("sound_144243");
    public static final SoundEvent f_215769_ = of("warden_roar");
    public static final SoundEvent f_215771_ = of("warden_sonic_boom");
    public static final SoundEvent f_215772_ = of("warden_sonic_charge");
    public static final SoundEvent f_215777_ = of("warden_angry");
    public static final SoundEvent f_215778_ = of("warden_attack_impact");
    public static final SoundEvent f_215781_ = of("warden_emerge");
    public static final SoundEvent f_276532_ = of("sound_276532");

    /**
     * Sounds here are plain objects, not registered, unlike Minecraft, which registers each in the
     * sound event registry.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
