// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener: the client's connection to a server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
    public final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) { this.server = server; }
}
