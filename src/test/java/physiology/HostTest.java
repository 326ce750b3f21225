package physiology;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeEach;
import standin.StandIn;

/** Boots the stand-in host for each test: a fresh server with Dev logged in (and a client when asked). */
public abstract class HostTest {
    protected MinecraftServer server;
    protected ServerPlayer player;
    protected ServerLevel level;

    /** Whether a client joins as Dev. */
    protected boolean withClient() {
        return false;
    }

    @BeforeEach
    void bootHost() {
        server = StandIn.boot(withClient());
        player = server.m_6846_().m_11314_().get(0);
        level = player.m_284548_();
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The translation keys (or literal texts) of everything Dev has been told. */
    protected static String told(Player p) {
        return p.received.stream().map(c -> c.getString()).reduce("", (a, b) -> a + b + "\n");
    }

    protected static Minecraft client() {
        return Minecraft.m_91087_();
    }
}
