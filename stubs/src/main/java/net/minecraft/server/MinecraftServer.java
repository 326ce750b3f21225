// Stand-in for net.minecraft.server.MinecraftServer: levels, players, advancements and commands of a running server; the host ticks it and logs players in.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import standin.StandIn;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /** Everything the console source was told. */
    public final List<Component> consoleMessages = new ArrayList<>();

    public MinecraftServer(long seed) {
        for (ResourceKey<Level> k : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.put(k, new ServerLevel(this, k, seed));
        ServerLifecycleHooks.setCurrentServer(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public PlayerList m_6846_() { return playerList; }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerAdvancementManager m_129889_() { return advancements; }

    /** Host: one server tick: ServerTickEvent START, every level's tick, ServerTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel l : levels.values()) l.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Host: logs a new player (random UUID) into the overworld; with a client, that client joins first; then PlayerLoggedInEvent. */
    public ServerPlayer login(String name) { return login(name, false); }
    public ServerPlayer login(String name, boolean withClient) {
        ServerPlayer p = new ServerPlayer(this, m_129783_(), name);
        p.advancements = playerList.m_11296_(p);
        m_129783_().m_8834_(p);
        playerList.m_11314_().add(p);
        if (withClient) Minecraft.join(this, p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Host: respawns a player as a new ServerPlayer with the same UUID (PlayerEvent.Clone, then PlayerRespawnEvent). */
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        ServerPlayer p = new ServerPlayer(this, m_129783_(), old.m_7755_().getString());
        p.m_20084_(old.m_20148_());
        p.permissionLevel = old.permissionLevel;
        p.advancements = old.advancements;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, wasDeath));
        old.m_146870_();
        playerList.m_11314_().set(playerList.m_11314_().indexOf(old), p);
        m_129783_().m_8834_(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }

    /** Host: moves a player to another dimension's level, then PlayerChangedDimensionEvent. */
    public void changeDimension(ServerPlayer p, ResourceKey<Level> to) {
        ResourceKey<Level> from = p.m_9236_().m_46472_();
        p.m_9236_().entities.remove(p);
        p.setLevel(levels.get(to));
        levels.get(to).m_8834_(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p, from, to));
    }

    /** Host: the console source (permission level 4). */
    public CommandSourceStack createConsoleSource() { return new CommandSourceStack(this, null, level -> level <= 4, "Server"); }

    /** Host: runs a command line as the console; a leading '/' is optional. */
    public int runCommand(String command) { return runCommand(createConsoleSource(), command); }
    public int runCommand(ServerPlayer player, String command) { return runCommand(CommandSourceStack.of(player), command); }
    public int runCommand(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    public void tellConsole(Component message) {
        consoleMessages.add(message);
        if (StandIn.console) System.out.println(message.getString());
    }
}
