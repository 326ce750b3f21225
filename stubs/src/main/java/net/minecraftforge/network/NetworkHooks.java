// Stand-in for net.minecraftforge.network.NetworkHooks: opens a menu on the server; the player's client builds its copy from the extra data and opens the screen registered for its type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // In this stub one id counter is shared by all players, while Forge uses a counter per
        // player; both cycle from 1 to 100.
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.m_91403_() == null || mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(player.m_20148_())) return;
        MenuScreens.ScreenConstructor<AbstractContainerMenu, ?> factory = MenuScreens.get(menu.m_6772_());
        if (factory == null) return;
        Inventory inventory = mc.f_91074_.m_150109_();
        Screen screen = factory.m_96214_(menu.m_6772_().create(id, inventory, buf), inventory, provider.m_5446_());
        mc.f_91074_.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
        mc.m_91152_(screen);
    }
}
