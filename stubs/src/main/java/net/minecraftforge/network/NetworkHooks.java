// Stand-in for Forge's NetworkHooks: only what the mod calls, plain behaviour.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    // Opens the menu on the server, then builds the client copy from the written buffer and shows its screen.
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.m_5893_(provider);
        AbstractContainerMenu menu = player.f_36096_;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        MenuType<?> type = menu.getType();
        MenuScreens.open(type, type.create(menu.f_38840_, player.m_150109_(), buf), player.m_150109_(), provider.m_5446_());
    }
}
