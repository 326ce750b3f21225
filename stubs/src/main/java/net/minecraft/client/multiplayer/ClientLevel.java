// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's own copy of a dimension (isClientSide true), seeing the server level's blocks and block entities as chunk sync gives them.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) { super(server.m_46472_(), true, 0); this.server = server; }
    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); }
}
