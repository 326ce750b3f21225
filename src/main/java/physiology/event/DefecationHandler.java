/*
 * Runs a timed defecation session for each player on the server. startDefecating checks the seat,
 * the blocks around the player, hunger, the legs slot and stool, then adds the player to
 * defecatingPlayers. onServerTick lowers stool by 1.0 after each interval and hands players whose
 * stool reaches zero to finishDefecating. applyForce removes a configured amount at once and sets
 * a wall-clock cooldown that also pauses the tick drain. finishDefecating turns the total in
 * stoolReduced into effects, advancement progress and an item count, then tries a fixed list of
 * destinations before falling back to placing a block or giving items. All state sits in static
 * maps keyed by player UUID, and every finishing path removes the session entries so that a new
 * session can start.
 */
package physiology.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrewingStandBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DropperBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import physiology.Physiology;
import physiology.block.BedpanBlock;
import physiology.block.ChamberPotBlock;
import physiology.block.OpenToiletBlock;
import physiology.block.PitToiletBlock;
import physiology.block.PoopChamberPotBlock;
import physiology.block.PoopSquatToiletBlock;
import physiology.block.PoopToiletBlock;
import physiology.block.SquatToiletBlock;
import physiology.block.entity.BedpanBlockEntity;
import physiology.block.entity.PoopChamberPotBlockEntity;
import physiology.capability.Gender;
import physiology.config.PhysiologyConfig;
import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;
import physiology.init.ModEffects;
import physiology.init.ModSounds;
import physiology.item.PoopItem;
import physiology.network.PacketSyncStats;
import physiology.util.AdvancementHelper;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
public class DefecationHandler {
    // 正在排便的玩家（玩家UUID -> 累积tick数）
    private static final Map<UUID, Integer> defecatingPlayers = new HashMap<>();
    // 本次排便累计减少的便量
    private static final Map<UUID, Float> stoolReduced = new HashMap<>();
    // 排便开始时记录的初始便量值
    private static final Map<UUID, Float> initialStoolValue = new HashMap<>();
    // 标记排便开始时便量是否大于41
    private static final Map<UUID, Boolean> highStoolFlag = new HashMap<>();
    // 标记排便开始时是否有腹泻效果（用于完成惩罚）
    private static final Map<UUID, Boolean> diarrheaPenaltyPending = new HashMap<>();

    // 坐在白银家具的马桶上排便不产生便便方块
    private static final ResourceLocation SEAT_ENTITY_ID =
            new ResourceLocation("refurbished_furniture", "seat");

    // 统计玩家完成的排便次数（用于里程碑成就）
    private static final Map<UUID, Integer> poopCount = new HashMap<>();

    // 记录玩家排便过的不同方块类型（用于“厕所大师”成就，12种）
    private static final Map<UUID, Set<Block>> poopedOnBlocks = new HashMap<>();

    // 强制排便冷却结束时间（毫秒）
    private static final Map<UUID, Long> forceCooldownEnd = new HashMap<>();

    // 最小排便阈值（低于此值不能强制排便）
    private static final float MINIMUM_STOOL_THRESHOLD = 1.0F;

    // 检测玩家是否坐在白银家具的座椅上，且附近有该模组的马桶
    private static boolean isSittingOnRefurbishedToilet(ServerPlayer player) {
        // With no vehicle the answer is false at once. Otherwise only a vehicle whose registered
        // entity type key equals SEAT_ENTITY_ID goes on to the block scan.
        Entity vehicle = player.m_20202_();
        if (vehicle == null) return false;

        // The key is compared through equals on the constant, so a type with no registry key
        // simply fails the comparison instead of throwing.
        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(vehicle.m_6095_());
        if (!SEAT_ENTITY_ID.equals(entityKey)) return false;

        BlockPos center = vehicle.m_20183_();
        // Scans a 3×3 area on four layers, from the seat's own block down to three blocks below,
        // 36 positions in all. A matching toilet one block to the side or up to three blocks down
        // therefore still counts.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = -3; dy <= 0; dy++) {
                    BlockPos checkPos = center.m_7918_(dx, dy, dz);
                    BlockState state = player.m_9236_().m_8055_(checkPos);
                    ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
                    // Any block whose registry namespace equals the seat id's namespace and whose
                    // path ends in _toilet matches, and the first match ends the scan. Blocks from
                    // other namespaces never match, even with the same suffix.
                    if (id.m_135827_().equals("refurbished_furniture") && id.m_135815_().endsWith("_toilet")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Null-safe. Both callers pass the block at the player's own position, not the block below:
     * startDefecating uses it to waive sneaking, and tryPutIntoBrewingStand uses it to choose its
     * destination.
     */
    private static boolean isBrewingStand(BlockState state) {
        return state != null && state.m_60734_() instanceof BrewingStandBlock;
    }

    /**
     * True from a successful startDefecating until finishDefecating removes the entry. Offline
     * players keep their entry, so this stays true for them across ticks.
     */
    public static boolean isDefecating(ServerPlayer player) {
        return defecatingPlayers.containsKey(player.m_20148_());
    }
    //获取玩家的排便间隔tick数（基于配置和性别，女性间隔延长，并考虑腹泻加速）
    private static int getBaseInterval(ServerPlayer player) {
        // The configured rate is clamped to 0.5..10 before scaling. Example: rate 3.0 for a male
        // player gives round(20/3.0) = round(6.67) = 7 ticks per unit. The same rate for a female
        // player with diarrhea becomes 3.0 × 2/3 × 2 = 4.0, giving 5 ticks.
        double rate = Math.max(0.5, Math.min(10.0, PhysiologyConfig.COMMON.stoolDrainRate.get()));
        if (ModEvents.getGender(player) == Gender.FEMALE) {
            // Scaling the rate by 2/3 makes the interval 1.5 times as long. Example: rate 3.0
            // drops to 2.0, so the interval goes from 7 ticks to 10.
            rate *= 2.0 / 3.0;
        }
        // 腹泻效果：排便速率加倍（间隔减半）
        if (player.m_21023_(ModEffects.DIARRHEA.get())) {
            // This factor stacks with the gender factor. At the lowest clamped rate, 0.5 × 2/3 × 2
            // ≈ 0.67 gives 30 ticks, and at the top, 10 × 2 = 20 gives the minimum of 1 tick.
            rate *= 2.0;
        }
        // 将排便速率转换为时间间隔（tick）
        return Math.max(1, (int) Math.round(20.0 / rate));
    }
    /**
     * 强制排便：消耗固定量便量并触发冷却，便量归零时完成排便
     */
    public static void applyForce(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        // 饥饿检查：食物值 ≤2 时强制也无法排便
        if (player.m_36324_().m_38702_() <= 2) {
            player.m_5661_(Component.m_237115_("message.physiology.too_hungry_to_poop"), true);
            return;
        }
        // 检查冷却
        Long cooldownEnd = forceCooldownEnd.get(uuid);
        // The cooldown is measured in wall-clock milliseconds, independent of server ticks. The
        // remaining time is shown rounded up by adding one whole second, so 2500 ms left is shown
        // as 3.
        if (cooldownEnd != null && System.currentTimeMillis() < cooldownEnd) {
            long remaining = (cooldownEnd - System.currentTimeMillis()) / 1000 + 1;
            player.m_5661_(Component.m_237110_("message.physiology.force_cooldown", remaining), true);
            return;
        }
        // No active session is needed here. The removed amount is still added to stoolReduced, but
        // startDefecating resets that total to zero, so only force uses during a session reach
        // finishDefecating's count.
        float current = ModEvents.getStool(player);
        int force = PhysiologyConfig.COMMON.forceReduceAmount.get();

        // 当便量不足1.0时，不执行任何减少，直接返回
        if (current < MINIMUM_STOOL_THRESHOLD) {
            player.m_5661_(Component.m_237115_("message.physiology.force_too_low"), true);
            return;
        }

        // The result is clamped at zero, so reducedThisForce is what was actually removed.
        // Example: stool 7.5 with force 5 leaves 2.5 and removes 5; stool 3 leaves 0, removes 3
        // and then finishes below.
        float newValue = Math.max(0, current - force);
        float reducedThisForce = current - newValue;

        ModEvents.setStool(player, newValue);
        // 将减少的量累加到 stoolReduced
        float cumulative = stoolReduced.getOrDefault(uuid, 0f) + reducedThisForce;
        stoolReduced.put(uuid, cumulative);

        // Both current values are sent to the client after every stool change, so the client
        // display follows the server.
        PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), newValue);

        // The float stool is compared with the integer amount. force_used is shown when the whole
        // amount was available, otherwise force_finish. At exactly equal values, such as 5.0 with
        // force 5, force_used is shown and the session still finishes below because the result is
        // 0.
        if (current >= force) {
            player.m_5661_(Component.m_237115_("message.physiology.force_used"), true);
        } else {
            player.m_5661_(Component.m_237115_("message.physiology.force_finish"), true);
        }

        // 设置冷却时间
        int cooldownSeconds = PhysiologyConfig.COMMON.forceCooldownSeconds.get();
        // Multiplying by 1000L makes the product a long, so a large configured number of seconds
        // does not wrap in int arithmetic before it is added to the clock.
        forceCooldownEnd.put(uuid, System.currentTimeMillis() + cooldownSeconds * 1000L);

        Physiology.LOGGER.info("Player {} used force defecation, stool reduced by {}, now: {}",
                player.m_7755_().getString(), reducedThisForce, newValue);

        // 如果一次force后便量变为0，立即完成排便
        if (newValue <= 0) {
            // finishDefecating also removes the cooldown that was just set, so a player emptied by
            // force can start a new session or force again without waiting.
            finishDefecating(player);
        }
    }
    /**
     * 开始排便（供自动排便等非玩家触发调用）
     * @param ignoreRestrictions 是否忽略便器/饥饿/下蹲/护腿等限制（用于自动排便）
     */
    public static void startDefecating(ServerPlayer player, boolean ignoreRestrictions) {
        UUID uuid = player.m_20148_();
        // Returns silently when a session is already running, so repeated calls do not reset
        // progress, the initial stool or the diarrhea flag.
        if (defecatingPlayers.containsKey(uuid)) return;

        // ==================== 需要容器检查（如果配置启用且不忽略限制）====================
        if (!ignoreRestrictions && PhysiologyConfig.COMMON.requireContainerForPoop.get()) {
            // With the option on, three kinds of spot are accepted, tried in order: a SeatEntity
            // attached to a bedpan, open toilet or chamber pot; a squat or pit toilet at foot
            // level or just below; or an up-facing dispenser or dropper, smoker, barrel or hopper
            // directly below. Brewing stands, composters, cauldrons, portal frames and the toilets
            // found by isSittingOnRefurbishedToilet are not in this list. A dirty toilet or
            // chamber pot is refused here with require_container before its own message can
            // appear.
            boolean validContainer = false;
            // 1. 骑在马桶、浴室便桶、尿盆上
            if (player.m_20202_() instanceof SeatEntity seat) {
                BlockPos seatPos = seat.getAttachedBlockPos();
                // A seat with no attached block position counts as no container, and the checks at
                // the player's feet follow.
                if (seatPos != null) {
                    BlockState seatState = player.m_9236_().m_8055_(seatPos);
                    if (seatState.m_60734_() instanceof BedpanBlock ||
                            seatState.m_60734_() == ModBlocks.OPEN_TOILET.get() ||
                            seatState.m_60734_() instanceof ChamberPotBlock) {
                        validContainer = true;
                    }
                }
            }
            // 2. 下蹲厕所上
            if (!validContainer) {
                BlockPos playerPos = player.m_20183_();
                BlockState feetState = player.m_9236_().m_8055_(playerPos);
                BlockState belowState = player.m_9236_().m_8055_(playerPos.m_7495_());
                if (feetState.m_60734_() instanceof SquatToiletBlock || belowState.m_60734_() instanceof SquatToiletBlock ||
                        feetState.m_60734_() instanceof PitToiletBlock || belowState.m_60734_() instanceof PitToiletBlock) {
                    validContainer = true;
                }
            }
            // 3. 站在朝上的 Dispenser/Dropper，或烟熏炉/木桶/漏斗上
            if (!validContainer) {
                BlockPos belowPos = player.m_20183_().m_7495_();
                BlockState belowState = player.m_9236_().m_8055_(belowPos);
                Block belowBlock = belowState.m_60734_();
                if (belowBlock instanceof DispenserBlock || belowBlock instanceof DropperBlock) {
                    // Dropper states are read through DispenserBlock's facing property as well.
                    // Only a facing of UP is accepted, and any other facing leaves validContainer
                    // false even though the block is a container.
                    Direction facing = belowState.m_61143_(DispenserBlock.f_52659_);
                    if (facing == Direction.UP) validContainer = true;
                } else if (belowBlock instanceof SmokerBlock || belowBlock instanceof BarrelBlock || belowBlock instanceof HopperBlock) {
                    validContainer = true;
                }
            }

            if (!validContainer) {
                player.m_5661_(Component.m_237115_("message.physiology.require_container"), true);
                Physiology.LOGGER.info("Player {} tried to poop without a container (disabled by config)", player.m_7755_().getString());
                return;
            }
        }

        // 饥饿检查（忽略限制时跳过）
        if (!ignoreRestrictions && player.m_36324_().m_38702_() <= 2) {
            player.m_5661_(Component.m_237115_("message.physiology.too_hungry_to_poop"), true);
            Physiology.LOGGER.info("Player {} tried to defecate but too hungry", player.m_7755_().getString());
            return;
        }

        // 清除强制冷却
        forceCooldownEnd.remove(uuid);

        // These flags describe the seat or block in use. They decide which later checks apply and
        // which of them waive sneaking. finishDefecating detects its destination again on its own
        // and does not read them.
        boolean sittingOnBedpan = false;
        BedpanBlockEntity bedpan = null;
        boolean sittingOnOpenToilet = false;
        boolean sittingOnPoopToilet = false;
        // Both detections run on every start, even without a vehicle. isSittingOnRefurbishedToilet
        // returns false early in that case.
        boolean sittingOnRefurbishedToilet = isSittingOnRefurbishedToilet(player);  // 白银家具检测
        boolean isOnBrewingStand = isBrewingStand(player.m_9236_().m_8055_(player.m_20183_())); //酿造台检测
        boolean sittingOnChamberPot = false;
        boolean sittingOnPoopChamberPot = false;

        // 检查脚下是否是脏蹲厕（无论是否坐着）
        BlockPos playerPos = player.m_20183_();
        BlockState feetState = player.m_9236_().m_8055_(playerPos);
        // A dirty squat toilet at foot level blocks the start even when ignoreRestrictions is
        // true, as do the dirty toilet and dirty chamber pot checks below. Only the foot block is
        // checked here, not the one below.
        if (feetState.m_60734_() == ModBlocks.POOP_SQUAT_TOILET.get()) {
            player.m_5661_(Component.m_237115_("message.physiology.poop_squat_toilet_blocked"), true);
            Physiology.LOGGER.info("Player {} tried to defecate on a dirty squat toilet", player.m_7755_().getString());
            return;
        }

        // Only the first matching block kind sets a flag. A bedpan block with no BedpanBlockEntity
        // at that position sets none, so it is then treated like open ground and needs sneaking.
        if (player.m_20202_() instanceof SeatEntity seat) {
            BlockPos seatPos = seat.getAttachedBlockPos();
            if (seatPos != null) {
                BlockState seatState = player.m_9236_().m_8055_(seatPos);
                if (seatState.m_60734_() instanceof BedpanBlock) {
                    BlockEntity be = player.m_9236_().m_7702_(seatPos);
                    if (be instanceof BedpanBlockEntity bedpanEntity) {
                        sittingOnBedpan = true;
                        bedpan = bedpanEntity;
                    }
                } else if (seatState.m_60734_() == ModBlocks.OPEN_TOILET.get()) {
                    sittingOnOpenToilet = true;
                } else if (seatState.m_60734_() == ModBlocks.POOP_TOILET.get()) {
                    sittingOnPoopToilet = true;
                } else if (seatState.m_60734_() instanceof ChamberPotBlock) {
                    sittingOnChamberPot = true;
                } else if (seatState.m_60734_() instanceof PoopChamberPotBlock) {
                    sittingOnPoopChamberPot = true;
                }
            }
        }

        // 脏厕所坐上阻止
        if (sittingOnPoopToilet) {
            player.m_5661_(Component.m_237115_("message.physiology.poop_toilet_blocked"), true);
            Physiology.LOGGER.info("Player {} tried to defecate on a dirty toilet", player.m_7755_().getString());
            return;
        }

        // 脏鸟嘴壶坐上阻止
        if (sittingOnPoopChamberPot) {
            player.m_5661_(Component.m_237115_("message.physiology.poop_chamber_pot_blocked"), true);
            Physiology.LOGGER.info("Player {} tried to defecate on a dirty chamber pot", player.m_7755_().getString());
            return;
        }

        // 便桶容量检查（忽略限制时跳过）
        if (sittingOnBedpan && bedpan != null && !ignoreRestrictions) {
            // Capacity is judged from the stool at start, converted the way finishDefecating does
            // it: ceil(stool / 10) capped at 5. Example: 23 stool needs room for 3 items and 60
            // needs room for 5. The result is compared with availableSpace, which counts free item
            // slots, not slots.
            float currentStool = ModEvents.getStool(player);
            int itemCount = (int) Math.ceil(currentStool / 10.0f);
            itemCount = Math.min(itemCount, 5);
            if (availableSpace(bedpan) < itemCount) {
                player.m_5661_(Component.m_237115_("message.physiology.bedpan_full"), true);
                Physiology.LOGGER.info("Player {} tried to defecate on full bedpan", player.m_7755_().getString());
                return;
            }
        }

        // 坐在浴室家具上不需要潜行
        if (!ignoreRestrictions && !sittingOnBedpan && !sittingOnOpenToilet && !sittingOnRefurbishedToilet && !isOnBrewingStand && !player.m_6047_() && !sittingOnChamberPot) {
            // Sneaking is waived on a bedpan, open toilet, chamber pot, detected external toilet
            // or brewing stand, and whenever ignoreRestrictions is true. Everywhere else m_6047_
            // must hold, or sneak_required is shown.
            player.m_5661_(Component.m_237115_("message.physiology.sneak_required"), true);
            return;
        }
        // 检查护腿（忽略限制时跳过）
        if (!ignoreRestrictions && !player.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
            // Anything in the LEGS slot blocks a normal start, whichever toilet or container is
            // used.
            player.m_5661_(Component.m_237115_("message.physiology.legs_armor_blocks"), true);
            return;
        }
        // 检查便量
        float currentStool = ModEvents.getStool(player);
        // Checked after every placement rule, so on a full bedpan with no stool the bedpan message
        // wins. Zero or negative stool never starts a session, not even with ignoreRestrictions.
        if (currentStool <= 0) {
            player.m_5661_(Component.m_237115_("message.physiology.no_stool"), true);
            return;
        }

        // Recorded once per session and read only by finishDefecating, where it sets the fart
        // volume.
        initialStoolValue.put(uuid, currentStool);
        // The test is strict: a start at exactly 41 does not set the flag, while
        // applyDefecationRewards gives its top tier when totalReduced is 41 or more.
        if (currentStool > 41) {
            highStoolFlag.put(uuid, true);
            Physiology.LOGGER.info("Player {} started defecating with high stool (>41), will grant reward on finish", player.m_7755_().getString());
        } else {
            highStoolFlag.remove(uuid);
        }
        // Diarrhea is read once, at start. The penalty at finish applies even if the effect has
        // ended by then, and the flag alone lets finishDefecating do its work even when nothing
        // was removed.
        if (player.m_21023_(ModEffects.DIARRHEA.get())) {
            diarrheaPenaltyPending.put(uuid, true);
            Physiology.LOGGER.info("Player {} started defecating with diarrhea, will apply penalty on finish", player.m_7755_().getString());
        } else {
            diarrheaPenaltyPending.remove(uuid);
        }
        // Only a start with restrictions clears the fecal incontinence effect. Automatic starts
        // leave it in place.
        if (!ignoreRestrictions) {
            ModEvents.removeFecalIncontinenceEffect(player);
        }
        // Progress starts at 0 ticks and the removed total at 0, which drops any amount recorded
        // by force before this session.
        defecatingPlayers.put(uuid, 0);
        stoolReduced.put(uuid, 0f);
        Physiology.LOGGER.info("Player {} started defecating", player.m_7755_().getString());
    }
    /**
     * 玩家触发开始排便（完整检查）
     */
    public static void startDefecating(ServerPlayer player) {
        // A player-triggered start applies every restriction. Automatic callers use the
        // two-argument form with true.
        startDefecating(player, false);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Handles only the END phase, so each session moves one step per server tick rather than
        // two.
        if (event.phase != TickEvent.Phase.END) return;

        // Players whose stool reaches zero are collected and finished after the loop.
        // finishDefecating removes entries from defecatingPlayers, which would fail the iteration
        // over that map's entry set.
        List<ServerPlayer> finished = new ArrayList<>();
        for (Map.Entry<UUID, Integer> entry : defecatingPlayers.entrySet()) {
            UUID uuid = entry.getKey();
            ServerPlayer player = event.getServer().m_6846_().m_11259_(uuid);
            // A player not found on the server keeps the entry unchanged and carries on once found
            // again, because only finishDefecating removes entries.
            if (player == null) continue;

            int progress = entry.getValue();

            // === 饥饿检查：食物值 ≤ 2 时禁止排便 ===
            int foodLevel = player.m_36324_().m_38702_();
            // At food 2 or lower the session freezes: progress and stool stay as they are until
            // food rises above 2. The message is limited to ticks where f_19797_ is a multiple of
            // 20.
            if (foodLevel <= 2) {
                // 每20tick提示一次（避免刷屏）
                if (player.f_19797_ % 20 == 0) {
                    player.m_5661_(Component.m_237115_("message.physiology.too_hungry_to_poop"), true);
                }
                // 不增加进度，也不减少便量，直接跳过本tick
                continue;
            }

            // 检查强制冷却：冷却期内不排便
            Long cooldownEnd = forceCooldownEnd.get(uuid);
            // During a force cooldown, progress still counts up, and that counter limits the
            // cooldown message to one in 20 ticks. When the cooldown ends, the built-up progress
            // is well past the interval, so one unit is removed on the very next tick.
            if (cooldownEnd != null && System.currentTimeMillis() < cooldownEnd) {
                // 每20 tick提示一次剩余冷却（避免刷屏）
                if (entry.getValue() % 20 == 0) {
                    long remaining = (cooldownEnd - System.currentTimeMillis()) / 1000 + 1;
                    player.m_5661_(Component.m_237110_("message.physiology.force_cooldown", remaining), true);
                }
                // 冷却期间不减少便量，直接跳过本tick
                entry.setValue(entry.getValue() + 1);
                continue;
            }
            // 冷却结束，清除记录
            forceCooldownEnd.remove(uuid);

            // The interval is worked out again every tick, so changes to the config, the gender or
            // diarrhea take effect during a session.
            int requiredTicks = getBaseInterval(player);

            // 低饥饿惩罚：食物值 ≤6 时排便间隔变长（但 ≤2 已被前面拦截）
            if (foodLevel <= 6) {
                // Example: at food 3 to 6, a 7-tick interval becomes ceil(10.5) = 11. The lower
                // bound of 1 keeps the interval positive.
                requiredTicks = (int) Math.ceil(requiredTicks * 1.5); // 增加50%时间
                if (requiredTicks < 1) requiredTicks = 1;
            }

            // Progress counts finished ticks. With requiredTicks 7 the counter runs 0 to 6; on the
            // seventh tick one unit is removed and the counter goes back to 0 if stool is left.
            if (progress + 1 >= requiredTicks) {
// 每个间隔减少 1.0
                float current = ModEvents.getStool(player);
                // No stool is removed when stool is already zero or below. The player is still
                // queued below in that case.
                if (current > 0) {
                    float reduce = 1.0f;
// 直接减少便量并累加已减少量
                    float newValue = current - reduce;
                    float cumulative = stoolReduced.getOrDefault(uuid, 0f) + reduce;
                    stoolReduced.put(uuid, cumulative);
                    ModEvents.setStool(player, newValue);
                    PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), newValue);
                    Physiology.LOGGER.debug("Player {} defecated, remaining stool: {}", player.m_7755_().getString(), newValue);
                }

                // Stool is read again after the change. At zero or below the player is queued, and
                // the progress entry is left for finishDefecating to remove.
                if (ModEvents.getStool(player) <= 0) {
                    finished.add(player);
                } else {
                    entry.setValue(0);
                }
            } else {
                entry.setValue(progress + 1);
            }
        }

        for (ServerPlayer player : finished) {
            finishDefecating(player);
        }
    }

    /** 便桶还能放入的便便数：空槽按槽上限计，便便槽按剩余空间计 */
    private static int availableSpace(BedpanBlockEntity bedpan) {
        // Counts free item places, not slots. Example with a slot limit of 4: an empty slot, a
        // slot with 3 poop and a slot with another item give 4 + 1 + 0 = 5.
        int availableSpace = 0;
        // The bedpan's own per-slot limit is used for empty and poop slots alike, not the item's
        // max stack size.
        int slotLimit = bedpan.getSlotMaxStackSize();
        for (int i = 0; i < bedpan.m_6643_(); i++) {
            ItemStack stack = bedpan.m_8020_(i);
            if (stack.m_41619_()) {
                availableSpace += slotLimit;
            } else if (stack.m_41720_() instanceof PoopItem) {
                availableSpace += slotLimit - stack.m_41613_();
            }
        }
        return availableSpace;
    }

    /**
     * 尝试将便便存入骑乘的便桶中（如果骑乘的是带有足够空间的便桶）
     * @return true 表示成功存入，false 表示失败（未骑乘、便桶满、类型不匹配等）
     */
    private static boolean tryStorePoopInBedpan(ServerPlayer player, int itemCount) {
        // 检查是否骑乘了便桶
        if (player.m_20202_() instanceof SeatEntity seat) {
            // Same seat lookup as startDefecating. If any step fails, false is returned and
            // finishDefecating moves on to the container and placement fallbacks.
            BlockPos seatPos = seat.getAttachedBlockPos();
            if (seatPos != null) {
                BlockEntity be = player.m_9236_().m_7702_(seatPos);
                if (be instanceof BedpanBlockEntity bedpanBE) {
                    // 便桶放不下全部便便时不放入任何一个（自动排便跳过了容量检查）
                    if (availableSpace(bedpanBE) < itemCount) return false;
                    // 尝试向便桶内添加便便
                    for (int i = 0; i < itemCount; i++) {
                        // tryAddPoop is called once per item, itemCount times in all. The first
                        // false return ends the loop with false.
                        if (!bedpanBE.tryAddPoop()) {
                            // 添加失败（便桶满）时返回 false
                            return false;
                        }
                    }
                    return true; // 全部成功存入
                }
            }
        }
        // Reached when the player has no SeatEntity vehicle, the seat has no block, or no
        // BedpanBlockEntity stands at that position.
        return false;
    }
    /**
     * 播放排便音效
     * @param volume 音量
     */
    private static void playFartSound(ServerPlayer player, float volume) {
        // The catch turns a NullPointerException from the sound lookup or the play call into an
        // error log, so the finishing sequence that calls this keeps going.
        try {
            SoundEvent fartSound = ModSounds.FART.get();
            if (fartSound != null) {
                // 随机音调变化：0.8 ~ 1.2
                float pitch = 0.8F + player.m_217043_().m_188501_() * 0.4F;
                // 仅播放给玩家自己
                player.m_6330_(fartSound, SoundSource.PLAYERS, volume, pitch);
                // m_6330_ is called on the player alone, as the existing comment states, so no
                // other player hears this sound.
                Physiology.LOGGER.debug("Played fart sound with volume: {}, pitch: {}", volume, pitch);
            }
        } catch (NullPointerException e) {
            Physiology.LOGGER.error("Failed to play fart sound: registry object missing");
        }
    }

    /**
     * 播放排便音效（默认音量）
     */
    private static void playFartSound(ServerPlayer player) {
        // The default volume of 1.0 equals what finishDefecating computes for an initial stool of
        // 25.
        playFartSound(player, 1.0f);
    }

    /**
     * 播放冲水音（单独用于马桶等）
     */
    private static void playFlushSound(ServerPlayer player) {
        // Fixed volume 0.5 and pitch 1.0, in the BLOCKS category, unlike the fart sound's PLAYERS
        // category. Only the external-toilet path in finishDefecating calls this.
        try {
            SoundEvent flushSound = ModSounds.TOILET_FLUSHING.get();
            if (flushSound != null) {
                // 播放给玩家自己，音量0.5，音调1.0
                player.m_6330_(flushSound, SoundSource.BLOCKS, 0.5f, 1.0f);
            }
        } catch (NullPointerException e) {
            Physiology.LOGGER.error("Failed to play toilet flush sound: registry object missing");
        }
    }

    private static void giveStenchEffect(ServerPlayer player) {
        // Skipped when m_7500_ is true. The instance has amplifier 0, the ambient and visible
        // flags false and the icon flag true, the same flags used for the reward effects.
        if (!player.m_7500_()) {
            player.m_7292_(new MobEffectInstance(ModEffects.STENCH.get(), -1, 0, false, false, true));
            Physiology.LOGGER.info("Gave stench effect to {}", player.m_7755_().getString());
        }
    }

    private static boolean isLavaCauldron(BlockState state) {
        return state.m_60734_() == Blocks.f_152477_; // LAVA_CAULDRON
    }

    /**
     * Matches a lava cauldron at foot level or directly below. No block or item is produced: the
     * poop is only recorded in poopedOnBlocks and shown with sound and particles.
     */
    private static boolean tryLavaCauldronDefecation(ServerPlayer player) {
        BlockPos playerPos = player.m_20183_();
        BlockState feetState = player.m_9236_().m_8055_(playerPos);
        BlockState belowState = player.m_9236_().m_8055_(playerPos.m_7495_());
        if (!isLavaCauldron(feetState) && !isLavaCauldron(belowState)) {
            return false;
        }
        // 授予成就
        AdvancementHelper.grantAdvancement(player, "lava_poop");
        // 记录岩浆锅方块
        recordPoopBlock(player, Blocks.f_152477_);
        // 播放音效和粒子
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12031_, SoundSource.BLOCKS, 0.5F, 1.5F);
        // Particles go out only through a ServerLevel, while the sound above plays in either case.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // The foot block is preferred when both positions are lava cauldrons. The five
            // particles appear centred on that block, 0.8 above its base.
            BlockPos cauldronPos = isLavaCauldron(feetState) ? playerPos : playerPos.m_7495_();
            serverLevel.m_8767_(ParticleTypes.f_123762_,
                    cauldronPos.m_123341_() + 0.5, cauldronPos.m_123342_() + 0.8, cauldronPos.m_123343_() + 0.5,
                    5, 0.2, 0.2, 0.2, 0.0);
        }
        Physiology.LOGGER.info("Player {} defecated into lava cauldron, poop burned", player.m_7755_().getString());
        return true;
    }

    private static boolean isEndPortalFrameWithoutEye(BlockState state) {
        // Only frames whose eye property is false match. A frame that already holds an eye is
        // ignored, and finishing carries on with the next destination.
        return state.m_60734_() == Blocks.f_50258_ &&
                !state.m_61143_(BlockStateProperties.f_61433_); // EYE property false
    }

    private static boolean tryEndPortalFrameDefecation(ServerPlayer player) {
        BlockPos playerPos = player.m_20183_();
        BlockState feetState = player.m_9236_().m_8055_(playerPos);
        BlockState belowState = player.m_9236_().m_8055_(playerPos.m_7495_());
        if (!isEndPortalFrameWithoutEye(feetState) && !isEndPortalFrameWithoutEye(belowState)) {
            return false;
        }
        // 授予成就
        AdvancementHelper.grantAdvancement(player, "end_poop");
        // 记录末地传送门框架方块
        recordPoopBlock(player, Blocks.f_50258_);
        // 播放音效和粒子
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_, SoundSource.BLOCKS, 0.5F, 1.0F);
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Same foot-then-below choice as the lava cauldron. Fifteen particles are spread 0.3
            // in each axis, with speed 0.1.
            BlockPos framePos = isEndPortalFrameWithoutEye(feetState) ? playerPos : playerPos.m_7495_();
            serverLevel.m_8767_(ParticleTypes.f_123760_,
                    framePos.m_123341_() + 0.5, framePos.m_123342_() + 0.8, framePos.m_123343_() + 0.5,
                    15, 0.3, 0.3, 0.3, 0.1);
        }
        Physiology.LOGGER.info("Player {} defecated on end portal frame without eye, poop teleported away", player.m_7755_().getString());
        return true;
    }

    private static boolean tryPutIntoBrewingStand(ServerPlayer player, int itemCount) {
        BlockPos playerPos = player.m_20183_();
        BlockState state = player.m_9236_().m_8055_(playerPos);
        // Only the block at the player's own position counts, not the one below, which matches how
        // startDefecating waives sneaking on a brewing stand.
        if (!isBrewingStand(state)) return false;
        // 授予成就
        AdvancementHelper.grantAdvancement(player, "brewing_poop");
        // 记录酿造台方块
        recordPoopBlock(player, Blocks.f_50255_);
        // The advancement and the block record are granted before any slot is tried, so they apply
        // even when the stand turns out to be full.
        BlockEntity be = player.m_9236_().m_7702_(playerPos);
        if (be instanceof BrewingStandBlockEntity brew) {
            // Slot 3 is tried first, then slots 0, 1 and 2 in order. The first slot that can take
            // every item wins, and items are never split over slots.
            final int INGREDIENT_SLOT = 3;
            ItemStack ingredientStack = brew.m_8020_(INGREDIENT_SLOT);
            ItemStack toInsert = new ItemStack(ModBlocks.POOP_ITEM.get(), itemCount);
            // maxStack comes from the poop item's own stack size and limits every merge below.
            int maxStack = toInsert.m_41741_();
            // 情况1：第四栏为空
            if (ingredientStack.m_41619_()) {
                // An empty slot gets the whole new stack of itemCount items, for example 3.
                brew.m_6836_(INGREDIENT_SLOT, toInsert);
                Physiology.LOGGER.info("Inserted {} poop into brewing stand material slot", itemCount);
                return true;
            }
            // 情况2：第四栏已有便便且放得下全部
            if (ingredientStack.m_41720_() == ModBlocks.POOP_ITEM.get() && ingredientStack.m_41613_() + itemCount <= maxStack) {
                // The condition above already ensures every item fits, so canAdd always equals
                // itemCount. Example with a max of 16: 10 in the slot plus 3 incoming gives 13.
                int canAdd = Math.min(toInsert.m_41613_(), maxStack - ingredientStack.m_41613_());
                ingredientStack.m_41769_(canAdd);
                Physiology.LOGGER.info("Added {} poop to existing stack in brewing stand, now {}", canAdd, ingredientStack.m_41613_());
                return true;
            }
            // 情况3：检查前三个槽位（0,1,2）
            for (int i = 0; i < 3; i++) {
                ItemStack slotStack = brew.m_8020_(i);

                // 空槽位，直接放入
                if (slotStack.m_41619_()) {
                    // Any empty slot among 0 to 2 takes the whole stack at once.
                    brew.m_6836_(i, toInsert);
                    Physiology.LOGGER.info("Inserted {} poop into brewing stand bottle slot {}", itemCount, i);
                    return true;
                }

                // 非空槽位：放得下全部时合并
                if (slotStack.m_41720_() == ModBlocks.POOP_ITEM.get() && slotStack.m_41613_() + itemCount <= maxStack) {
                    int canAdd = Math.min(toInsert.m_41613_(), maxStack - slotStack.m_41613_());
                    slotStack.m_41769_(canAdd);
                    Physiology.LOGGER.info("Added {} poop to existing stack in bottle slot {}, now {}", canAdd, i, slotStack.m_41613_());
                    return true;
                }
            }
// 如果所有槽位都满且不可合并，失败
            player.m_5661_(Component.m_237115_("message.physiology.brewing_stand_full"), true);
            // When every slot holds other items or has too little room, the player is told. false
            // then sends finishDefecating on to the lava cauldron and later destinations.
            Physiology.LOGGER.warn("Brewing stand is full, failed to insert poop");
            return false;
        }
        // Also returned when the block is a brewing stand but has no BrewingStandBlockEntity at
        // that position.
        return false;
    }

    /**
     * 根据排便总量（便量单位）发放增益或负面效果
     * 限制为仅一个正面效果（速度），选择最高的阈值应用
     * @param totalReduced 排便总量（用于选择奖励等级）
     */
    private static void applyDefecationRewards(ServerPlayer player, float totalReduced) {
        // Zero or negative totals give nothing. Totals below 11 pass every test and give nothing
        // either.
        if (totalReduced <= 0) return;

        if (totalReduced >= 41) {
            // 超大量：速度 II + 随机 15-20 秒反胃
            player.m_21195_(MobEffects.f_19612_); // 移除饥饿
            // Hunger, confusion and poison are cleared before the new effects are added, so the
            // confusion added below replaces any confusion already present.
            player.m_21195_(MobEffects.f_19604_); // 移除反胃
            player.m_21195_(MobEffects.f_19614_); // 移除中毒
            // Amplifier 1 is level II. 1200 ticks at 20 ticks per second is 60 s.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 1, false, false, true)); // 速度II，60秒
            // nextInt(6) yields 0 to 5, so 15 to 20 seconds, turned into ticks on the next line by
            // multiplying by 20.
            int confusionDuration = 15 + player.m_217043_().m_188503_(6); // 15-20 秒
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, confusionDuration * 20, 0, false, false, true));
            Physiology.LOGGER.info("Player {} rewarded: speed II + confusion (high stool)", player.m_7755_().getString());
        } else if (totalReduced >= 31) {
            // 大量：速度 I 45 秒
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 900, 0, false, false, true));
            Physiology.LOGGER.info("Player {} rewarded: speed I 45s", player.m_7755_().getString());
        } else if (totalReduced >= 21) {
            // 中量：速度 I 30 秒
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 0, false, false, true));
            Physiology.LOGGER.info("Player {} rewarded: speed I 30s", player.m_7755_().getString());
        } else if (totalReduced >= 11) {
            // 少量：速度 I 15 秒
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 0, false, false, true));
            Physiology.LOGGER.info("Player {} rewarded: speed I 15s", player.m_7755_().getString());
        }
    }

    /**
     * 触发排便次数里程碑成就
     */
    private static void triggerPoopCountAdvancement(ServerPlayer player, int count) {
        // Only exact counts match. Each milestone is tried once per player as poopCount passes it,
        // and counts between milestones do nothing.
        if (count == 5) AdvancementHelper.grantAdvancement(player, "poop_5");
        else if (count == 10) AdvancementHelper.grantAdvancement(player, "poop_10");
        else if (count == 20) AdvancementHelper.grantAdvancement(player, "poop_20");
        else if (count == 40) AdvancementHelper.grantAdvancement(player, "poop_40");
        else if (count == 80) AdvancementHelper.grantAdvancement(player, "poop_80");
        else if (count == 100) AdvancementHelper.grantAdvancement(player, "poop_100");
    }

    /**
     * 记录玩家排便过的方块（用于“厕所大师”成就）
     */
    private static void recordPoopBlock(ServerPlayer player, Block block) {
        if (block == null) return;
        UUID uuid = player.m_20148_();
        // One set per player UUID. Adding a block type already present changes nothing, so only
        // distinct block types count toward 12.
        Set<Block> set = poopedOnBlocks.computeIfAbsent(uuid, k -> new HashSet<>());
        set.add(block);
        // 达到 12 个不同方块时授予“厕所大师”
        if (set.size() >= 12) {
            // Once 12 is reached, the grant is called again on every later record.
            AdvancementHelper.grantAdvancement(player, "poop_master");
        }
    }

    /**
     * 完成排便：发放增益/惩罚，处理目标方块逻辑，播放音效和气味效果，同步数据
     */
    private static void finishDefecating(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        // 完成排便时清除强制冷却
        forceCooldownEnd.remove(uuid);
        // The total covers everything removed in the session, both by the tick drain and by force
        // uses since startDefecating reset it.
        float totalReduced = stoolReduced.getOrDefault(uuid, 0f);
        boolean applyDiarrheaPenalty = diarrheaPenaltyPending.getOrDefault(uuid, false);
        float initialStool = initialStoolValue.getOrDefault(uuid, 0f);
        // Example: an initial stool of 25 gives 0.5 + 0.5 = 1.0; 80 is capped at 50 and gives 1.5.
        // Missing data counts as 0 and gives 0.5.
        float fartVolume = 0.5f + (Math.min(initialStool, 50f) / 50f) * 1.0f;
// 初始便量50时 = 1.5，为0时 = 0.5，中间线性插值

        // 即使便量减少量为0，但如果有腹泻惩罚，也需要执行惩罚
        if (totalReduced <= 0 && !applyDiarrheaPenalty) {
            // A session that removed nothing and has no diarrhea penalty ends quietly, with no
            // count, advancement, sound, effect or sync.
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            diarrheaPenaltyPending.remove(uuid);
            return;
        }

        // Every counted finish tries first_poop, including a diarrhea-only finish with nothing
        // removed.
        AdvancementHelper.grantAdvancement(player, "first_poop");

        // 更新排便次数并触发里程碑成就
        int count = poopCount.getOrDefault(uuid, 0) + 1;
        poopCount.put(uuid, count);
        // The count lives only in this class's map, and milestones are tested right after each
        // increment.
        triggerPoopCountAdvancement(player, count);

        // 应用腹泻惩罚（1分钟虚弱I + 1分钟缓慢I）
        if (applyDiarrheaPenalty) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60 * 20, 0, false, false, true)); // 虚弱I，1分钟
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60 * 20, 0, false, false, true)); // 缓慢I，1分钟
            Physiology.LOGGER.info("Player {} finished defecating with diarrhea, granted weakness I and slowness I", player.m_7755_().getString());
            diarrheaPenaltyPending.remove(uuid);
        }

        // ==================== 发放增益（从高到低，仅最高一级）====================
        applyDefecationRewards(player, totalReduced);

        // Example: 23 removed gives ceil(2.3) = 3 items, 0.5 gives 1, and 60 gives 6, capped to 5.
        // A diarrhea-only finish with nothing removed gives 0 items, which the later steps pass
        // through.
        int itemCount = (int) Math.ceil(totalReduced / 10.0f);
        itemCount = Math.min(itemCount, 5);

        // 1. 堆肥桶
        BlockPos belowPos = player.m_20183_().m_7495_();
        BlockState belowState = player.m_9236_().m_8055_(belowPos);
        // Destinations are tried in a fixed order, and the first one that takes the poop ends the
        // method. The composter is checked only directly below the player.
        if (belowState.m_60734_() instanceof ComposterBlock) {
            // 授予成就
            AdvancementHelper.grantAdvancement(player, "composter_poop");
            // 记录堆肥桶方块
            recordPoopBlock(player, belowState.m_60734_());
            // Example: level 5 plus 3 items gives min(8, 7) = 7. At level 7 the message is sent
            // and finishing goes on to the later destinations, with the advancement and record
            // already granted.
            int currentLevel = belowState.m_61143_(BlockStateProperties.f_61419_);
            if (currentLevel < 7) {
                int newLevel = Math.min(currentLevel + itemCount, 7);
                player.m_9236_().m_7731_(belowPos, belowState.m_61124_(BlockStateProperties.f_61419_, newLevel), 3);
                player.m_9236_().m_46796_(1500, belowPos, 0);
                // Each early-exit path repeats this cleanup, then the sound, the stench and a
                // sync, so the client sees the final stool.
                defecatingPlayers.remove(uuid);
                stoolReduced.remove(uuid);
                initialStoolValue.remove(uuid);
                playFartSound(player, fartVolume);
                giveStenchEffect(player);
                PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
                return;
            } else {
                player.m_5661_(Component.m_237115_("message.physiology.composter_full"), true);
            }
        }

        // 2. 酿造台
        if (tryPutIntoBrewingStand(player, itemCount)) {
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 3. 岩浆锅
        if (tryLavaCauldronDefecation(player)) {
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 4. 末地门框架（无眼）
        if (tryEndPortalFrameDefecation(player)) {
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 5. 检查是否坐在白银家具的马桶上
        if (isSittingOnRefurbishedToilet(player)) {
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            playFlushSound(player);  // 单独播放冲水音
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 6. 检查是否踩在粪坑上
        BlockPos playerPos = player.m_20183_();
        BlockState feetState = player.m_9236_().m_8055_(playerPos);
        BlockState belowFeetState = player.m_9236_().m_8055_(playerPos.m_7495_());
        // A pit toilet at foot level or below absorbs the poop. The foot block is recorded when it
        // is the pit toilet, otherwise the block below.
        if (feetState.m_60734_() instanceof PitToiletBlock || belowFeetState.m_60734_() instanceof PitToiletBlock) {
            // 踩在粪坑上：记录粪坑方块，便便不变成方块
            recordPoopBlock(player, feetState.m_60734_() instanceof PitToiletBlock ? feetState.m_60734_() : belowFeetState.m_60734_());
            // 重置累积减少量和初始便量
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 7. 检查脚下是否为蹲厕
        if (feetState.m_60734_() instanceof SquatToiletBlock) {
            // 记录厕所方块
            recordPoopBlock(player, feetState.m_60734_());
            // Only the foot block is checked here, while startDefecating also accepted a squat
            // toilet one block below. One found only below falls through to later destinations.
            // The replacement keeps the old facing, and startDefecating then refuses sessions on
            // it.
            Direction facing = feetState.m_61143_(SquatToiletBlock.f_54117_);
            BlockState poopState = ModBlocks.POOP_SQUAT_TOILET.get().m_49966_().m_61124_(PoopSquatToiletBlock.f_54117_, facing);
            player.m_9236_().m_7731_(playerPos, poopState, 3);
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // 8. 检查是否骑乘了开放式马桶
        if (player.m_20202_() instanceof SeatEntity seat) {
            BlockPos seatPos = seat.getAttachedBlockPos();
            if (seatPos != null) {
                BlockState state = player.m_9236_().m_8055_(seatPos);
                // The open toilet becomes a POOP_TOILET with the same facing, and startDefecating
                // then refuses sessions on that seat.
                if (state.m_60734_() == ModBlocks.OPEN_TOILET.get()) {
                    // 授予成就
                    AdvancementHelper.grantAdvancement(player, "poop_on_toilet");
                    // 记录方块
                    recordPoopBlock(player, state.m_60734_());
                    Direction facing = state.m_61143_(OpenToiletBlock.f_54117_);
                    BlockState poopState = ModBlocks.POOP_TOILET.get().m_49966_().m_61124_(PoopToiletBlock.f_54117_, facing);
                    player.m_9236_().m_7731_(seatPos, poopState, 3);
                    defecatingPlayers.remove(uuid);
                    stoolReduced.remove(uuid);
                    initialStoolValue.remove(uuid);
                    playFartSound(player, fartVolume);
                    giveStenchEffect(player);
                    PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
                    return;
                }
                else if (state.m_60734_() instanceof ChamberPotBlock) {
                    // 记录方块
                    recordPoopBlock(player, state.m_60734_());
                    // The chamber pot keeps its facing when it is swapped for the dirty version,
                    // which startDefecating likewise refuses.
                    Direction facing = state.m_61143_(ChamberPotBlock.f_54117_);
                    BlockState poopState = ModBlocks.POOP_CHAMBER_POT.get().m_49966_().m_61124_(PoopChamberPotBlock.f_54117_, facing);
                    // 先替换为便便夜壶，再获取其方块实体并设置便便数量
                    player.m_9236_().m_7731_(seatPos, poopState, 3);
                    // The block entity is fetched only after the new state is set, because the
                    // dirty pot's entity exists only then. It is given the 1 to 5 item count from
                    // above.
                    BlockEntity be = player.m_9236_().m_7702_(seatPos);
                    if (be instanceof PoopChamberPotBlockEntity chamberEntity) {
                        chamberEntity.setPoopCount(itemCount);
                        Physiology.LOGGER.info("Set poop count to {} on chamber pot at {}", itemCount, seatPos);
                    } else {
                        Physiology.LOGGER.warn("Failed to get PoopChamberPotBlockEntity at {}", seatPos);
                    }
                    defecatingPlayers.remove(uuid);
                    stoolReduced.remove(uuid);
                    initialStoolValue.remove(uuid);
                    playFartSound(player, fartVolume);
                    giveStenchEffect(player);
                    PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
                    return;
                }
            }
        }

        // 9. 尝试将便便存入骑乘的便桶中
        if (tryStorePoopInBedpan(player, itemCount)) {
            // 记录方块（便桶）
            if (player.m_20202_() instanceof SeatEntity seat) {
                // The bedpan block is recorded only after a successful store, reading the seat
                // position again.
                BlockPos seatPos = seat.getAttachedBlockPos();
                if (seatPos != null) recordPoopBlock(player, player.m_9236_().m_8055_(seatPos).m_60734_());
            }
            // 成功存入便桶，结束排便状态，不执行后续放置逻辑
            defecatingPlayers.remove(uuid);
            stoolReduced.remove(uuid);
            initialStoolValue.remove(uuid);
            playFartSound(player, fartVolume);
            giveStenchEffect(player);
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            return;
        }

        // Last fallback chain: a container directly below, otherwise a placed poop block or
        // inventory items.
        boolean putInContainer = tryPutIntoContainer(player, itemCount);
        if (!putInContainer) {
            placePoopBlock(player, itemCount);
        }

        // Unlike the early-exit paths, sound and stench come before cleanup here; the resulting
        // state is the same.
        playFartSound(player, fartVolume);
        giveStenchEffect(player);

        defecatingPlayers.remove(uuid);
        stoolReduced.remove(uuid);
        initialStoolValue.remove(uuid);
        PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
    }

    /**
     * 尝试将便便放入脚下的容器（漏斗、木桶、烟熏炉、朝上的发射器/投掷器）
     * @return true 表示成功放入，false 表示失败（应继续放置便便方块）
     */
    private static boolean tryPutIntoContainer(ServerPlayer player, int itemCount) {
        BlockPos belowPos = player.m_20183_().m_7495_();
        BlockState belowState = player.m_9236_().m_8055_(belowPos);
        Block belowBlock = belowState.m_60734_();

        // 检查脚下方块是否为支持的容器类型
        boolean isSupportedContainer = false;
        // The same container rules as startDefecating's requirement check: the dispenser and
        // dropper need to face UP, and the other three always qualify.
        if (belowBlock instanceof DispenserBlock || belowBlock instanceof DropperBlock) {
            Direction facing = belowState.m_61143_(DispenserBlock.f_52659_);
            if (facing == Direction.UP) {
                isSupportedContainer = true;
            }
        } else if (belowBlock instanceof SmokerBlock || belowBlock instanceof BarrelBlock || belowBlock instanceof HopperBlock) {
            isSupportedContainer = true;
        }

        if (!isSupportedContainer) {
            return false;
        }

        // ==================== 成就触发 ====================
        if (belowBlock instanceof DispenserBlock || belowBlock instanceof DropperBlock || belowBlock instanceof HopperBlock) {
            // Hoppers share the dropper advancement. Each kind is recorded under its own block
            // type.
            AdvancementHelper.grantAdvancement(player, "dropper_poop");
            recordPoopBlock(player, belowBlock); // 记录方块
        }
        if (belowBlock instanceof SmokerBlock) {
            AdvancementHelper.grantAdvancement(player, "smoker_poop");
            recordPoopBlock(player, belowBlock); // 记录方块
        }
        if (belowBlock instanceof BarrelBlock) {
            AdvancementHelper.grantAdvancement(player, "barrel_poop");
            recordPoopBlock(player, belowBlock); // 记录方块
        }
        // ==================== 成就结束 ====================

        BlockEntity be = player.m_9236_().m_7702_(belowPos);
        // A supported block with no Container block entity returns false, and placement follows,
        // with the advancement already granted.
        if (be instanceof Container container) {
            ItemStack toInsert = new ItemStack(ModBlocks.POOP_ITEM.get(), itemCount);
            boolean inserted = false;
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack slot = container.m_8020_(i);
                // The first empty slot takes a copy of the whole stack, for example 3 items. Slots
                // holding other items are skipped.
                if (slot.m_41619_()) {
                    container.m_6836_(i, toInsert.m_41777_());
                    inserted = true;
                    break;
                } else if (slot.m_41720_() == ModBlocks.POOP_ITEM.get() && slot.m_41613_() + itemCount <= slot.m_41741_()) {
                    // A merge happens only when every item fits, so toAdd equals itemCount and
                    // toInsert is empty after one merge.
                    int space = slot.m_41741_() - slot.m_41613_();
                    int toAdd = Math.min(toInsert.m_41613_(), space);
                    slot.m_41769_(toAdd);
                    toInsert.m_41774_(toAdd);
                    if (toInsert.m_41619_()) {
                        inserted = true;
                        break;
                    }
                }
            }
            // false when every slot is full or holds other items; finishDefecating then places a
            // poop block instead.
            return inserted;
        }
        return false;
    }

    /**
     * 放置便便方块（当无法放入容器时）
     */
    private static void placePoopBlock(ServerPlayer player, int itemCount) {
        // Zero items, as in a diarrhea-only finish, places nothing and gives nothing.
        if (itemCount <= 0) return;
        // Size maps straight to block: 1 item gives POOP_0, 3 gives POOP_2, and 5 or more gives
        // POOP_4. The clamps keep level within 0..4.
        int level = itemCount - 1;
        if (level < 0) level = 0;
        if (level > 4) level = 4;
        Block poopBlock;
        switch (level) {
            case 0: poopBlock = ModBlocks.POOP_0.get(); break;
            case 1: poopBlock = ModBlocks.POOP_1.get(); break;
            case 2: poopBlock = ModBlocks.POOP_2.get(); break;
            case 3: poopBlock = ModBlocks.POOP_3.get(); break;
            default: poopBlock = ModBlocks.POOP_4.get(); break;
        }
        BlockPos footPos = player.m_20183_();
        BlockPos targetPos = null;
        // Tries the foot position first, then the one above, then the one below, and uses the
        // first for which m_46859_ holds.
        if (player.m_9236_().m_46859_(footPos)) {
            targetPos = footPos;
        } else if (player.m_9236_().m_46859_(footPos.m_7494_())) {
            targetPos = footPos.m_7494_();
        } else if (player.m_9236_().m_46859_(footPos.m_7495_())) {
            targetPos = footPos.m_7495_();
        }
        if (targetPos != null) {
            player.m_9236_().m_7731_(targetPos, poopBlock.m_49966_(), 3);
            Physiology.LOGGER.debug("Placed poop block at {} for {}", targetPos, player.m_7755_().getString());
        } else {
            // With no free position, the items go into the inventory, and are dropped at the
            // player when m_36054_ returns false.
            ItemStack poopItem = new ItemStack(ModBlocks.POOP_ITEM.get(), itemCount);
            if (!player.m_150109_().m_36054_(poopItem)) {
                player.m_36176_(poopItem, false);
            }
            Physiology.LOGGER.info("Could not place poop block, gave {} PoopItem(s) to {}", itemCount, player.m_7755_().getString());
        }
    }
}
