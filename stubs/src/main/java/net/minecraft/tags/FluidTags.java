// Stand-in for Minecraft's FluidTags: only what the mod calls, plain behaviour.
package net.minecraft.tags;

import java.util.HashSet;
import net.minecraft.world.level.material.Fluid;

// minecraft:water; Blocks puts the water fluid in.
public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(new HashSet<>());
}
