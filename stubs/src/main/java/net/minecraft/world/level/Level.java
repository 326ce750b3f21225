// Stand-in for net.minecraft.world.level.Level: block states, block entities and entities by position, with sounds, particles and level events recorded.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record Event(int type, BlockPos pos, int data) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Event> levelEvents = new ArrayList<>();
    public long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) { this.dimension = dimension; f_46443_ = clientSide; f_46441_ = RandomSource.m_216335_(seed); }
    private static ResourceKey<Level> key(String name) { return ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation(name)); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    /**
     * Always null in this stub, even for a server-side level, unlike the game, where a server
     * level returns its server.
     */
    public MinecraftServer m_7654_() { return null; }
    public RegistryAccess m_9598_() { return RegistryAccess.SHARED; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * The flags are ignored in this stub, so no neighbour updates or client syncs happen. Only the
     * old state's removal hook and the new state's placement hook run.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60753_(this, pos, state, false);
        if (state.m_155947_()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) { be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state); if (be != null) m_151523_(be); }
            else be.m_155250_(state);
        }
        state.m_60696_(this, pos, old, false);
        return true;
    }
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_46597_(pos, m_6425_(pos).m_76188_()); }
    public void m_151523_(BlockEntity be) { be.m_142339_(this); blockEntities.put(be.m_58899_(), be); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }
    /**
     * Empty in this stub, unlike the game, which notifies the six neighbouring blocks.
     */
    public void m_46717_(BlockPos pos, Block block) {}

    public boolean m_7967_(Entity e) { entities.add(e); return true; }
    public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList(); }
    public LevelEntityGetter<Entity> m_142646_() { return () -> new ArrayList<>(entities); }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> pred) {
        return entities.stream().filter(e -> cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(cls::cast).filter(pred).toList();
    }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> pred) { return m_6443_(Entity.class, box, e -> e != except && pred.test(e)); }

    public void m_5594_(Player p, BlockPos pos, SoundEvent s, SoundSource src, float vol, float pitch) { m_6263_(p, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, s, src, vol, pitch); }
    public void m_6263_(Player p, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(new Sound(p, x, y, z, s, src, vol, pitch)); }
    /**
     * Recorded on either side in this stub, unlike the game, where the base level ignores
     * particles and only the client level shows them.
     */
    public void m_7106_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(o, x, y, z, 1, dx, dy, dz, 0)); }
    public void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }
    /**
     * The player argument is dropped from the record here, although the game uses it to leave that
     * player out of the broadcast.
     */
    public void m_5898_(Player p, int type, BlockPos pos, int data) { levelEvents.add(new Event(type, pos, data)); }

    /** Marches along the segment in small steps and stops in the first block whose collision (COLLIDER) or outline shape holds the point. */
    public BlockHitResult m_45547_(ClipContext c) {
        Vec3 a = c.m_45702_(), d = c.m_45693_().m_82546_(a);
        int n = Math.max(1, (int) Math.ceil(d.m_82553_() / 0.02));
        BlockPos last = BlockPos.m_274446_(a);
        for (int i = 0; i <= n; i++) {
            Vec3 v = a.m_82549_(d.m_82490_((double) i / n));
            BlockPos p = BlockPos.m_274446_(v);
            BlockState s = m_8055_(p);
            // The fluid mode of the context is never consulted, so fluids are never hit here,
            // unlike the game's clip.
            if (!s.m_60795_() && (c.block == ClipContext.Block.COLLIDER ? s.m_60812_(this, p) : s.m_60808_(this, p)).contains(v.f_82479_ - p.m_123341_(), v.f_82480_ - p.m_123342_(), v.f_82481_ - p.m_123343_()))
                return new BlockHitResult(v, face(p, last), p, i == 0);
            last = p;
        }
        Vec3 e = c.m_45693_();
        // A miss always reports the face given by yaw 0 in this stub. The game picks the face
        // nearest to the ray's reverse direction.
        return BlockHitResult.m_82426_(e, Direction.m_122364_(0), BlockPos.m_274446_(e));
    }
    private static Direction face(BlockPos p, BlockPos from) {
        for (Direction dir : Direction.values()) if (p.m_121945_(dir).equals(from)) return dir;
        return Direction.UP;
    }
}
