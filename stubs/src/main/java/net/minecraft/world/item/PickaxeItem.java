// Stand-in for Minecraft's PickaxeItem: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) { super(properties); }
}
