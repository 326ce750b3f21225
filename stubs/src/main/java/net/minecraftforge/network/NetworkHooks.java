// Stand-in for net.minecraftforge.network.NetworkHooks: opens a menu on the server and gives the player's client its copy built from the extra data.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.m_91403_() != null && mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(player.m_20148_()))
            mc.f_91074_.f_36096_ = menu.m_6772_().create(id, mc.f_91074_.m_150109_(), buf);
    }
}
