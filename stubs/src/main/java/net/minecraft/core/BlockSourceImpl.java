// Stand-in for net.minecraft.core.BlockSourceImpl: the BlockSource of a block in a server level.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSourceImpl(ServerLevel level, BlockPos pos) implements BlockSource {
    public double m_7096_() { return pos.m_123341_() + .5; }
    public double m_7098_() { return pos.m_123342_() + .5; }
    public double m_7094_() { return pos.m_123343_() + .5; }
    public BlockPos m_7961_() { return pos; }
    public BlockState m_6414_() { return level.m_8055_(pos); }
    @SuppressWarnings("unchecked") public <T extends BlockEntity> T m_8118_() { return (T) level.m_7702_(pos); }
    public ServerLevel m_7727_() { return level; }
}
