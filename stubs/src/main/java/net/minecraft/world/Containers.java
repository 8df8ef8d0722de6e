// Stand-in for Minecraft's Containers: only what the mod calls, plain behaviour.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    // dropItemStack: the whole stack as one item entity at x, y, z.
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }
}
