package net.jalvotia;

import host.Host;
import net.jalvotia.item.ArtifactBagItem;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.ItemStackHandler;

/** A fresh server (overworld and nether) on the loaded mod, and the few moves tests repeat. */
public class TestWorld {
    public static final Host HOST = Host.load();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();

    /** Fills the square of the given radius around (0, 0) at height y with the block. */
    public TestWorld floor(ServerLevel in, int y, int radius, Block block) {
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                in.m_46597_(new BlockPos(x, y, z), block.m_49966_());
        return this;
    }

    public ServerPlayer player(ServerLevel in, String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, in, name);
        player.m_6034_(x, y, z);
        in.m_7967_(player);
        return player;
    }

    public <T extends Entity> T spawn(ServerLevel in, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(in);
        entity.m_6034_(x, y, z);
        in.m_7967_(entity);
        return entity;
    }

    /** A bag stack holding the given items, saved the way the bag menu saves them. */
    public static ItemStack bagWith(Item bag, Item... contents) {
        ItemStack stack = new ItemStack(bag);
        ItemStackHandler handler = new ItemStackHandler(((ArtifactBagItem) bag).getSlots());
        for (int i = 0; i < contents.length; i++) handler.setStackInSlot(i, new ItemStack(contents[i]));
        ArtifactBagItem.saveHandler(stack, handler);
        return stack;
    }
}
