// Stand-in for Minecraft's BlockTags: only what the mod calls, plain behaviour.
package net.minecraft.tags;

import java.util.HashSet;
import net.minecraft.world.level.block.Block;

// minecraft:animals_spawnable_on; Blocks puts the members in.
public class BlockTags {
    public static final TagKey<Block> f_184228_ = new TagKey<>(new HashSet<>());
}
