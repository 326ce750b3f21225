package physiology.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import physiology.Physiology;
import physiology.block.BedpanBlock;
import physiology.block.ChamberPotBlock;
import physiology.block.OpenToiletBlock;
import physiology.block.PitToiletBlock;
import physiology.block.PoopChamberPotBlock;
import physiology.block.PoopToiletBlock;
import physiology.block.SquatToiletBlock;
import physiology.block.ToiletBlock;
import physiology.block.UrinalBlock;
import physiology.capability.Gender;
import physiology.config.PhysiologyConfig;
import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;
import physiology.init.ModParticles;
import physiology.init.ModSounds;
import physiology.network.PacketSyncStats;
import physiology.util.AdvancementHelper;

/**
 * Handles active urination over time. While a player is urinating, their urine drains by
 * one unit every few ticks (rate from config) and particles are spawned along an arc
 * toward the stream's target.
 * <p>
 * When urination finishes naturally:
 *   - "first_pee" advancement is granted
 *   - Speed II (60 sec) is applied if urination started above 41 urine
 *   - Flush sound is played if on an open toilet, urinal or squat toilet
 * <p>
 * The stream is a quadratic Bézier arc from the player to the target; see {@link #buildStream}.
 */
@Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
public class UrinationHandler {

    private static final Map<UUID, Integer> urinatingPlayers = new HashMap<>();
    /** Tick counter for periodically filling nearby cauldrons */
    private static final Map<UUID, Integer> cauldronFillTimers = new HashMap<>();
    /** High-urine flag recorded when urination starts; evaluated when it finishes */
    private static final Map<UUID, Boolean> highUrineFlag = new HashMap<>();
    /** Players whose urination must stop on its own: they cannot stop it manually */
    private static final Set<UUID> forcedUrination = new HashSet<>();

    /** Interval (in ticks) between cauldron fill checks */
    private static final int CAULDRON_FILL_INTERVAL = 100; // 5 seconds
    /** Particle samples along the arc. */
    private static final int STREAM_SAMPLES = 16;

    /**
     * Starts urination cycle for a player. Checks gender + state conditions:
     * - Male: always allowed
     * - Female: must be sitting on a seat or crouching, unless ignoreRestrictions
     * @param ignoreRestrictions bypass the crouch/seat and leg armor checks; the urination
     *                           then cannot be stopped manually
     */
    public static void startUrinating(ServerPlayer player, boolean ignoreRestrictions) {
        UUID uuid = player.m_20148_();
        if (urinatingPlayers.containsKey(uuid)) {
            if (ignoreRestrictions) forcedUrination.add(uuid);
            return;
        }

        Gender gender = ModEvents.getGender(player);

        // Female checks:
        // a) must be seated (or crouching) to start urinating
        boolean isSittingOnAnyToilet = player.m_20202_() instanceof SeatEntity;

        if (!ignoreRestrictions && gender == Gender.FEMALE && !isSittingOnAnyToilet && !player.m_6047_()) {
            player.m_5661_(Component.m_237115_("message.physiology.female_crouch_required"), true);
            return;
        }

        // Legs armor check: armor on legs blocks urination (unless ignoreRestrictions)
        if (!ignoreRestrictions && player.m_6844_(EquipmentSlot.LEGS) != null
                && !player.m_6844_(EquipmentSlot.LEGS).m_41619_() ) {
            player.m_5661_(Component.m_237115_("message.physiology.legs_armor_blocks"), true);
            return;
        }

        if (ModEvents.getUrine(player) <= 0) {
            player.m_5661_(Component.m_237115_("message.physiology.no_urine"), true);
            return;
        }

        if (ignoreRestrictions) forcedUrination.add(uuid); else forcedUrination.remove(uuid);

        // Record whether this run is at high urine; reward is granted when it completes
        if (ModEvents.getUrine(player) > 41.0F) {
            highUrineFlag.put(player.m_20148_(), true);
            Physiology.LOGGER.info("Player {} started urinating with high urine (>41), will grant reward on finish",
                    player.m_7755_().getString());
        } else {
            highUrineFlag.remove(player.m_20148_());
        }

        // Remove the incontinence effect once urination starts
        ModEvents.removeIncontinenceEffect(player);

        urinatingPlayers.put(player.m_20148_(), 0);
        cauldronFillTimers.put(player.m_20148_(), 0);
        Physiology.LOGGER.info("Player {} started urinating", player.m_7755_().getString());
    }

    public static void startUrinating(ServerPlayer player) {
        startUrinating(player, false);
    }

    public static void toggleUrinating(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        // Forced urination cannot be stopped manually
        if (forcedUrination.contains(uuid)) {
            player.m_5661_(Component.m_237115_("message.physiology.cannot_stop_urinating"), true);
            return;
        }
        if (urinatingPlayers.containsKey(uuid)) {
            stopUrinating(player, true);
        } else {
            startUrinating(player);
        }
    }

    public static boolean isUrinating(ServerPlayer player) {
        return urinatingPlayers.containsKey(player.m_20148_());
    }

    /** Whether the player's urination is forced (must stop when it naturally ends; no manual stop). */
    public static boolean isForcedUrination(ServerPlayer player) {
        return forcedUrination.contains(player.m_20148_());
    }

    /**
     * Ticks between urine-drain steps, derived from the config drain rate per second
     * (clamped 0.5–10/sec to fit the integer-tick cadence).
     */
    private static int getDrainIntervalTicks() {
        double rate = Math.max(0.5, Math.min(10.0, PhysiologyConfig.COMMON.urineDrainRate.get()));
        return Math.max(1, (int) (20.0 / rate));
    }

    public static void stopUrinating(ServerPlayer player) {
        stopUrinating(player, false);
    }

    private static void stopUrinating(ServerPlayer player, boolean interrupted) {
        UUID uuid = player.m_20148_();
        // Read the high-urine flag before removal so it can drive the finish reward
        boolean wasHighUrine = highUrineFlag.getOrDefault(uuid, false);
        forcedUrination.remove(uuid);
        if (urinatingPlayers.remove(uuid) != null) {
            cauldronFillTimers.remove(uuid);
            highUrineFlag.remove(uuid);

            Physiology.LOGGER.info("Player {} {} urinating",
                    player.m_7755_().getString(), interrupted ? "interrupted" : "stopped");

            if (interrupted) return;

            // Grant advancement — only on natural finish
            AdvancementHelper.grantAdvancement(player, "first_pee");

            // If this run started at high urine (>41), grant Speed II (60 sec) on completion
            if (wasHighUrine) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20 * 60, 1, false, false, true));
                Physiology.LOGGER.info("Player {} finished high-urine urination, granted speed II",
                        player.m_7755_().getString());
            }

            // Play flush sound if on a toilet or urinal
            if (shouldPlayFlushForUrination(player)) {
                playFlushSound(player);
                Physiology.LOGGER.info("Player {} finished urinating on a flushing device",
                        player.m_7755_().getString());
            }
        }
    }

    /** Check if player is seated on an open toilet or standing at a urinal or squat toilet */
    private static boolean shouldPlayFlushForUrination(ServerPlayer player) {
        // Check the seat first
        if (player.m_20202_() instanceof SeatEntity seat) {
            BlockPos seatPos = seat.getAttachedBlockPos();
            if (seatPos != null && player.m_9236_().m_8055_(seatPos).m_60734_() == ModBlocks.OPEN_TOILET.get()) {
                return true;
            }
        }

        // Fallback: check the block at/below the player's feet for urinals and squat toilets.
        BlockPos feetPos = player.m_20183_();
        BlockState stateAtFeet = player.m_9236_().m_8055_(feetPos);
        BlockState stateBelow = player.m_9236_().m_8055_(feetPos.m_7495_());
        return stateAtFeet.m_60734_() instanceof UrinalBlock
                || stateBelow.m_60734_() instanceof UrinalBlock
                || stateAtFeet.m_60734_() instanceof SquatToiletBlock
                || stateBelow.m_60734_() instanceof SquatToiletBlock;
    }

    private static void playFlushSound(ServerPlayer player) {
        try {
            SoundEvent flushSound = ModSounds.TOILET_FLUSHING.get();
            if (flushSound != null) {
                player.m_6330_(flushSound, SoundSource.BLOCKS, 0.3f, 1.0f);
            }
        } catch (NullPointerException e) {
            Physiology.LOGGER.error("Failed to play toilet flush sound: registry object missing");
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        List<ServerPlayer> finishedThisTick = new ArrayList<>();
        List<ServerPlayer> interruptedThisTick = new ArrayList<>();
        int drainInterval = getDrainIntervalTicks();

        for (Map.Entry<UUID, Integer> entry : urinatingPlayers.entrySet()) {
            ServerPlayer player = event.getServer().m_6846_().m_11259_(entry.getKey());
            if (player == null) continue;

            // Interrupt a female player's urination when she stops crouching.
            // Exemptions: forced urination never auto-interrupts,
            // and a seated player may remain seated.
            if (!forcedUrination.contains(entry.getKey())
                    && ModEvents.getGender(player) == Gender.FEMALE
                    && !player.m_6047_()
                    && !(player.m_20202_() instanceof SeatEntity)) {
                interruptedThisTick.add(player);
                continue;
            }

            int tick = entry.getValue();

            if (tick + 1 >= drainInterval) {
                // Time for a urine drop (rate from config)
                float currentUrine = ModEvents.getUrine(player);
                if (currentUrine > 0) {
                    // Drain exactly one unit per step
                    float newUrine = currentUrine - 1.0f;
                    if (newUrine < 0.0f) newUrine = 0.0f;
                    ModEvents.setUrine(player, newUrine);
                    PacketSyncStats.syncToClient(player, newUrine, ModEvents.getStool(player));
                    Physiology.LOGGER.info("Player {} urinated, remaining urine: {}",
                            player.m_7755_().getString(), newUrine);

                    // Play urination sound
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12540_, SoundSource.PLAYERS, 0.6f, 1.0f);
                }

                // Stop when urine is depleted
                if (ModEvents.getUrine(player) <= 0) {
                    finishedThisTick.add(player);
                    continue;
                }

                // Reset counter (urine still left)
                entry.setValue(0);
            } else {
                entry.setValue(tick + 1);
            }

            // Fill cauldrons hit by the stream periodically
            int fillTick = cauldronFillTimers.getOrDefault(player.m_20148_(), 0);
            if (fillTick + 1 >= CAULDRON_FILL_INTERVAL) {
                tryFillCauldron(player);
                cauldronFillTimers.put(player.m_20148_(), 0);
            } else {
                cauldronFillTimers.put(player.m_20148_(), fillTick + 1);
            }

            // Spawn particles along the arc every tick
            spawnUrineParticles(player);
        }

        // Stop after the loop to avoid ConcurrentModificationException
        for (ServerPlayer player : finishedThisTick) {
            stopUrinating(player);
        }
        for (ServerPlayer player : interruptedThisTick) {
            stopUrinating(player, true);
        }
    }

    private record UrineStream(Vec3 origin, Vec3 control, Vec3 target, boolean clipsBlocks) {}

    // Find the block the stream lands on and fill a cauldron there.
    private static void tryFillCauldron(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        UrineStream stream = buildStream(player, level);

        if (!stream.clipsBlocks()) return;

        // Walk the same arc as spawnUrineParticles and raycast between sample points.
        // When we hit a solid block, try to fill a cauldron there.
        BlockHitResult hit = findStreamImpact(level, player, stream);
        if (hit != null && fillCauldronAt(level, hit.m_82425_())) return;

        // Fallback: try the target position itself
        fillCauldronAt(level, BlockPos.m_274561_(stream.target().f_82479_, stream.target().f_82480_,
                stream.target().f_82481_));
    }

    // Walk the urine arc and return the first BLOCK hit, or null if no collision.
    private static BlockHitResult findStreamImpact(ServerLevel level, ServerPlayer player,
            UrineStream stream) {
        final int steps = 32;
        Vec3 previous = stream.origin();
        for (int i = 1; i <= steps; i++) {
            Vec3 point = quadratic(stream.origin(), stream.control(), stream.target(), (double) i / steps);
            BlockHitResult hit = level.m_45547_(new ClipContext(
                    previous, point, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            if (hit.m_6662_() == HitResult.Type.BLOCK) return hit;
            previous = point;
        }
        return null;
    }

    // Try to fill *a specific position* with 1 level of urine water.
    private static boolean fillCauldronAt(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60713_(Blocks.f_50256_)) {
            level.m_46597_(pos, ModBlocks.URINE_CAULDRON.get().m_49966_()
                    .m_61124_(LayeredCauldronBlock.f_153514_, 1));
            return true;
        }
        if (state.m_60713_(ModBlocks.URINE_CAULDRON.get())) {
            int currentLevel = state.m_61143_(LayeredCauldronBlock.f_153514_);
            if (currentLevel < 3) {
                level.m_46597_(pos, state.m_61124_(LayeredCauldronBlock.f_153514_, currentLevel + 1));
                return true;
            }
        }
        return false;
    }

    // Spawn urine particles along the arc from the player toward the target,
    // stopping at the first block the stream hits.
    private static void spawnUrineParticles(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        UrineStream stream = buildStream(player, level);
        Vec3 previous = stream.origin();
        Vec3[] arcPoints = sampleCurve(stream.origin(), stream.control(), stream.target(), STREAM_SAMPLES);
        for (Vec3 point : arcPoints) {
            if (stream.clipsBlocks()) {
                BlockHitResult hit = level.m_45547_(new ClipContext(previous, point,
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
                if (hit.m_6662_() == HitResult.Type.BLOCK) {
                    return;
                }
            }
            spawnUrineDrop(level, point);
            previous = point;
        }
    }

    private static UrineStream buildStream(ServerPlayer player, ServerLevel level) {
        Gender gender = ModEvents.getGender(player);
        Vec3 origin = getStreamOrigin(player, gender);
        Vec3 direction = getHorizontalDirection(player);
        BlockPos containerPos = getContainerUnderPlayer(player);
        boolean clipsBlocks = containerPos == null;
        Vec3 target;
        if (containerPos != null) {
            BlockState state = level.m_8055_(containerPos);
            Block block = state.m_60734_();
            double targetY = .45D;
            if (block instanceof BedpanBlock) {
                targetY = .32D;
            } else if (block instanceof ChamberPotBlock || block instanceof PoopChamberPotBlock) {
                targetY = .35D;
            } else if ( block instanceof SquatToiletBlock || block instanceof PitToiletBlock) {
            	targetY = .12D;
            }
            target = new Vec3(containerPos.m_123341_() + .5D, containerPos.m_123342_() + targetY, containerPos.m_123343_() + .5D);
        } else if (gender == Gender.MALE) {
            target = findMaleTarget(player, level, origin, direction);
        } else {
            target = findGroundTarget(player, level, origin);
        }

        double arcHeight;
        if (containerPos != null) {
            arcHeight = .03D;
        } else if (gender == Gender.MALE) {
            arcHeight = Math.min(.12D, origin.m_82554_(target) * .15D);
        } else {
            arcHeight = .02D;
        }
        Vec3 control = origin.m_82549_(target).m_82490_(.5D).m_82520_(0D, arcHeight, 0D);
        return new UrineStream(origin, control, target, clipsBlocks);
    }

    private static void spawnUrineDrop(ServerLevel level, Vec3 pos) {
        level.m_8767_(ModParticles.YELLOW_PARTICLE.get(),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, 1,
                0.0, 0.0, 0.0, 0.0);
    }

    // Stream start point: lower when seated or crouching, slightly ahead of the player when standing.
    private static Vec3 getStreamOrigin(ServerPlayer player, Gender gender) {
        Vec3 direction = getHorizontalDirection(player);
        if (player.m_20202_() instanceof SeatEntity) {
            return player.m_20182_().m_82520_(0D, .42D, 0D);
        }
        if (player.m_6047_()) {
            return player.m_20182_().m_82520_(0D, .55D, 0D).m_82549_(direction.m_82490_(-.20D));
        }
        double height = gender == Gender.FEMALE ? .72D : .90D;
        return player.m_20182_().m_82520_(0D, height, 0D).m_82549_(direction.m_82490_(.18D));
    }

    private static Vec3 getHorizontalDirection(ServerPlayer player) {
        Vec3 look = player.m_20154_();
        Vec3 flat = new Vec3(look.f_82479_, 0D, look.f_82481_);
        if (flat.m_82556_() < 0.0001D) {
            return Vec3.m_82498_(0.0F, player.m_146908_());
        }
        return flat.m_82541_();
    }

    private static BlockPos getContainerUnderPlayer(ServerPlayer player) {
        if (player.m_20202_() instanceof SeatEntity seat) {
            BlockPos pos = seat.getAttachedBlockPos();
            if (pos == null) return null;
            Block block = player.m_9236_().m_8055_(pos).m_60734_();
            if (block instanceof BedpanBlock || block instanceof ToiletBlock || block instanceof OpenToiletBlock
                    || block instanceof PoopToiletBlock || block instanceof ChamberPotBlock
                    || block instanceof PoopChamberPotBlock) return pos;
            return null;
        }

        BlockPos feet = player.m_20183_();
        if (isFloorReceptacle(player.m_9236_().m_8055_(feet))) return feet;
        BlockPos below = feet.m_7495_();
        return isFloorReceptacle(player.m_9236_().m_8055_(below)) ? below : null;
    }

    /** A floor-level receptacle (the squat/pit hole). */
    private static boolean isFloorReceptacle(BlockState state) {
        return state.m_60734_() instanceof SquatToiletBlock
                || state.m_60734_() instanceof PitToiletBlock;
    }

    private static Vec3 findMaleTarget(ServerPlayer player, ServerLevel level, Vec3 origin, Vec3 direction) {
        BlockPos urinalPos = findUrinalInFront(player, level, direction);
        if (urinalPos != null) {
            return new Vec3(urinalPos.m_123341_() + .5D, urinalPos.m_123342_() + .55D, urinalPos.m_123343_() + .5D);
        }

        Vec3 end = origin.m_82549_(player.m_20154_().m_82490_(3D));
        BlockHitResult hit = level.m_45547_(new ClipContext(
                origin, end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            return hit.m_82450_();
        }

        Vec3 ahead = origin.m_82549_(direction.m_82490_(1.2D));
        BlockHitResult ground = level.m_45547_(new ClipContext(
                ahead, ahead.m_82520_(0D, -2D, 0D),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));
        if (ground.m_6662_() == HitResult.Type.BLOCK) {
            return ground.m_82450_();
        }
        return ahead.m_82520_(0D, -.90D, 0D);
    }

    private static BlockPos findUrinalInFront(ServerPlayer player, ServerLevel level, Vec3 direction) {
        BlockPos base = player.m_20183_();
        for (int distance = 1; distance <= 2; distance++) {
            BlockPos pos = base.m_7918_((int) Math.round(direction.f_82479_ * distance), 0, (int) Math.round(direction.f_82481_ * distance));
            for (int dy = 0; dy <= 1; dy++) {
                BlockPos check = pos.m_6630_(dy);
                if (level.m_8055_(check).m_60734_() instanceof UrinalBlock) return check;
            }
        }
        return null;
    }

    private static Vec3 findGroundTarget(ServerPlayer player, ServerLevel level, Vec3 origin) {
        BlockHitResult hit = level.m_45547_(new ClipContext(
                origin, origin.m_82520_(0D, -2D, 0D),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));
        return hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82450_() : origin.m_82520_(0D, -.90D, 0D);
    }

    private static Vec3 quadratic(Vec3 start, Vec3 control, Vec3 end, double t) {
        double inverse = 1D - t;
        return start.m_82490_(inverse * inverse)
                .m_82549_(control.m_82490_(2D * inverse * t))
                .m_82549_(end.m_82490_(t * t));
    }

    /**
     * Distributes sampled positions by arc length instead of by the uniform Bézier parameter.
     * An even {@code t} grid would space points unevenly along the curve; constant travel
     * spacing keeps particle density similar along the whole stream.
     */
    private static Vec3[] sampleCurve(Vec3 start, Vec3 control, Vec3 end, int count) {
        final int lookup = 64;
        double[] cumulative = new double[lookup + 1];
        Vec3 previous = start;
        for (int i = 1; i <= lookup; i++) {
            Vec3 point = quadratic(start, control, end, (double) i / lookup);
            cumulative[i] = cumulative[i - 1] + point.m_82554_(previous);
            previous = point;
        }
        double length = cumulative[lookup];
        Vec3[] points = new Vec3[count];
        int segment = 1;
        for (int sample = 1; sample <= count; sample++) {
            double target = length * sample / count;
            while (segment < lookup && cumulative[segment] < target) {
                segment++;
            }
            double segmentLength = cumulative[segment] - cumulative[segment - 1];
            double blend = segmentLength <= 1.0E-6D ? 0D
                    : (target - cumulative[segment - 1]) / segmentLength;
            double t = (segment - 1 + blend) / lookup;
            points[sample - 1] = quadratic(start, control, end, t);
        }
        return points;
    }
}
