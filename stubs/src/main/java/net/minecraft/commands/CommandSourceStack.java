// Stand-in for net.minecraft.commands.CommandSourceStack: who runs a command (player or console), its permission level, and where replies go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    @Nullable private final ServerPlayer player;
    private final IntPredicate permission;
    private final String name;

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player, IntPredicate permission, String name) {
        this.server = server;
        this.player = player;
        this.permission = permission;
        this.name = name;
    }
    /** Host: the source of a player: permission from the player's OP level. */
    public static CommandSourceStack of(ServerPlayer p) { return new CommandSourceStack(p.f_8924_, p, p::m_20310_, p.m_7755_().getString()); }

    public boolean m_6761_(int level) { return permission.test(level); }
    public MinecraftServer m_81377_() { return server; }
    public String m_81368_() { return name; }
    @Nullable public ServerPlayer m_230896_() { return player; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException(Component.m_237115_("permissions.requires.player"));
        return player;
    }
    /**
     * The broadcastToAdmins flag is ignored here; Minecraft also relays the message to other
     * operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { tell(message.get()); }
    public void m_81352_(Component message) { tell(message); }

    private void tell(Component message) {
        if (player != null) player.m_213846_(message);
        else server.tellConsole(message);
    }
}
