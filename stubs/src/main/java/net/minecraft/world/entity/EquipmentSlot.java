// Stand-in for Minecraft's EquipmentSlot: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, HEAD
}
