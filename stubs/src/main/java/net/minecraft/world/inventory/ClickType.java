// Stand-in for Minecraft's ClickType: only what the mod and the host use.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP
}
