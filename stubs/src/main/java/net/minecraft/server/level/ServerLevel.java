// Stand-in for net.minecraft.server.level.ServerLevel: the server's level; tick() runs entity ticks and random block ticks.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Random ticks per 4096 blocks per tick, as the randomTickSpeed game rule (3). */
    public int randomTickSpeed = 3;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { super(dimension, false, seed); this.server = server; }
    @Override public MinecraftServer m_7654_() { return server; }
    public <T extends ParticleOptions> int m_8767_(T o, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(o, x, y, z, count, dx, dy, dz, speed));
        return m_6907_().size();
    }
    public void m_8834_(ServerPlayer p) { m_7967_(p); }

    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) { e.f_19797_++; e.m_8119_(); }
        entities.removeIf(Entity::m_213877_);
        for (Map.Entry<BlockPos, BlockState> b : new ArrayList<>(blocks.entrySet()))
            if (f_46441_.m_188503_(4096) < randomTickSpeed) randomTick(b.getKey());
    }
    /** Gives the block at pos one random tick, if its state ticks randomly. */
    public void randomTick(BlockPos pos) {
        BlockState s = m_8055_(pos);
        if (s.m_60823_()) s.m_222972_(this, pos, f_46441_);
    }
}
