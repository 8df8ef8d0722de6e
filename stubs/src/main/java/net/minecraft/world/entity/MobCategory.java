// Stand-in for Minecraft's MobCategory: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC
}
