// Stand-in for Minecraft's ItemSupplier: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
}
