// Stand-in for Minecraft's BlockItem: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public String m_5524_() { return "block." + ForgeRegistries.BLOCKS.getKey(block).toString().replace(':', '.'); }
}
