// Stand-in for net.minecraft.client.Minecraft: the client: its player, level, screen, HUD and server connection.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    /** the fixed window size screens and the HUD are laid out at */
    public static final int WIDTH = 427, HEIGHT = 240;
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final ForgeGui gui = new ForgeGui();
    private ClientPacketListener connection;
    /** true when the server runs inside this client (single player) */
    public boolean integratedServer;

    public static Minecraft m_91087_() { return instance; }

    /** Host: a new client logged in to server as the given player (same UUID and name), in its own level. */
    public static Minecraft join(MinecraftServer server, ServerPlayer player) {
        Minecraft mc = instance = new Minecraft();
        mc.connection = new ClientPacketListener(server);
        mc.f_91073_ = new ClientLevel(player.m_9236_());
        LocalPlayer p = mc.f_91074_ = new LocalPlayer(mc.f_91073_, player.m_20148_(), player.m_7755_().getString());
        p.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        p.gameMode = player.gameMode;
        mc.f_91073_.m_7967_(p);
        return mc;
    }

    /** Host: leaves the server (and closes any screen); the client stays current. */
    public void disconnect() {
        m_91152_(null);
        connection = null;
        f_91074_ = null;
        f_91073_ = null;
    }

    /** Host: no client in this JVM any more. */
    public static void stop() { instance = null; }

    /** Host: one client tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host: draws the HUD layers and the open screen into a fresh recording GuiGraphics. */
    public GuiGraphics render() {
        GuiGraphics g = gui.render(new GuiGraphics(), 0);
        if (f_91080_ != null) f_91080_.m_88315_(g, 0, 0, 0);
        return g;
    }

    /** setScreen: the old screen is removed, the new one initialised at the window size */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    public void execute(Runnable task) { task.run(); }

    /** getConnection: null while not connected */
    public ClientPacketListener m_91403_() { return connection; }

    /** isLocalServer */
    public boolean m_91091_() { return integratedServer; }
}
