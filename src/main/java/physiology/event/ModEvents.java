/*
 * Runs the server-side gameplay hooks for a bodily-needs system. Each player's urine and stool
 * values live in the player's persistent data, are clamped to 0..50, and change only through the
 * set/add accessors. Those accessors fire threshold messages and, on reaching 50, start an
 * incontinence effect. Eating, drinking, bottling and a per-player tick counter feed the values
 * and push them to the client through PacketSyncStats. The effect events and the removal helpers
 * work as a pair: a short-lived active-removal flag and a one-second cooldown after expiry decide
 * whether removing an incontinence effect is allowed. Other handlers grant crafting advancements,
 * add leaf and bark drops, set furnace burn times and run animal digestion through an attached
 * capability.
 */
package physiology.event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.block.BedpanBlock;
import physiology.capability.DigestiveCapabilityProvider;
import physiology.capability.Gender;
import physiology.capability.IDigestiveCapability;
import physiology.capability.ModCapabilities;
import physiology.command.PhysiologyCommand;
import physiology.config.PhysiologyConfig;
import physiology.init.ModBlocks;
import physiology.init.ModEffects;
import physiology.init.ModItems;
import physiology.item.UrinePotItem;
import physiology.network.PacketSyncGender;
import physiology.network.PacketSyncStats;
import physiology.util.AdvancementHelper;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
public class ModEvents {
    /**
     * Persistent-data key holding the gender written by setGender and read by getGender; it is
     * public so other code can read the same entry.
     */
    public static final String GENDER_KEY = "physiology:gender";
    private static final String URINE_KEY = "physiology:urine";
    private static final String STOOL_KEY = "physiology:stool";
    /**
     * Upper clamp shared by urine and stool; a value that rises to this limit from below is what
     * starts an incontinence effect.
     */
    private static final float MAX_VALUE = 50.0f;

    // ── 尿失禁系 ──────────────────────────────────────────
    private static final Map<UUID, Boolean> activeRemoval = new HashMap<>();
    /**
     * Milliseconds at which the incontinence effect last expired, per player. For one second after
     * that, the effect is not reapplied at the cap and its removal is not blocked. The map above
     * is true only while removeIncontinenceEffect runs.
     */
    private static final Map<UUID, Long> incontinenceCooldown = new HashMap<>();

    // ── 便失禁系 ──────────────────────────────────────────
    private static final Map<UUID, Boolean> activeFecalRemoval = new HashMap<>();
    /**
     * Fecal counterpart of the maps above: the flag is true only inside
     * removeFecalIncontinenceEffect, and this map holds the expiry time that opens a one-second
     * cooldown window.
     */
    private static final Map<UUID, Long> fecalCooldown = new HashMap<>();

    // ── 便方块检测（恶心）系 ──────────────────────────────
    private static final Set<Block> POOP_BLOCKS = new HashSet<>();
    /**
     * Per-player tick count toward the next poop-block scan in onPlayerTick; a scan runs when the
     * count reaches 500, and the count then restarts from zero.
     */
    private static final Map<UUID, Integer> poopTickCounter = new HashMap<>();
    /**
     * Per-player nausea chance for the next scan that finds a poop block. A missing entry reads as
     * 0.3. Each miss adds 0.2, up to 1.0, and a hit resets it, so successive misses give 0.3, 0.5,
     * 0.7, 0.9, then 1.0.
     */
    private static final Map<UUID, Float> poopChance = new HashMap<>();

    // ── 尿液积累 tick 计数器 ──────────────────────────────
    // 每个玩家独立计时
    private static final Map<UUID, Integer> urineTickCounters = new HashMap<>();

    // ── 卫生纸收集进度系（存于玩家持久数据，重启与重新登录后仍在） ──
    private static final String CRAFTED_PAPERS_KEY = "physiology:crafted_toilet_papers";

    // ── 便盆收集系 ────────────────────────────────────────
    private static final String CRAFTED_BEDPANS_KEY = "physiology:crafted_concrete_bedpans";

    // ── 卫生纸注册集合（16 色全覆盖） ────────────────────
    private static final Set<RegistryObject<Item>> TOILET_PAPERS = new HashSet<>();

    static {
        // Filled once when the class loads; onItemCrafted compares the crafted item with get() of
        // each entry, so the 16 entries here are the colours the collector count can reach.
        TOILET_PAPERS.add(ModItems.TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.LIGHTBLUE_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.PINK_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.RED_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.BLUE_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.ORANGE_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.MAGENTA_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.YELLOW_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.LIME_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.GRAY_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.LIGHT_GRAY_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.CYAN_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.PURPLE_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.BROWN_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.GREEN_TOILET_PAPER);
        TOILET_PAPERS.add(ModItems.BLACK_TOILET_PAPER);
    }

    // ── 便方块初始化（供 ModBlocks 注册完成后调用） ───────
    public static void initPoopBlocks() {
        // Clearing first means a repeated call rebuilds the set instead of adding to it; until
        // this runs, the set is empty and the tick scan finds no poop block.
        POOP_BLOCKS.clear();
        POOP_BLOCKS.add(ModBlocks.POOP_0.get());
        POOP_BLOCKS.add(ModBlocks.POOP_1.get());
        POOP_BLOCKS.add(ModBlocks.POOP_2.get());
        POOP_BLOCKS.add(ModBlocks.POOP_3.get());
        POOP_BLOCKS.add(ModBlocks.POOP_4.get());
        Physiology.LOGGER.info("Poop block set initialized for nausea detection");
    }

    // ── 性别访问器 ───────────────────────────────────────

    public static Gender getGender(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        // A player who has no stored key gets Gender.NONE; otherwise the stored enum name goes
        // back through Gender.fromString.
        if (persistentData.m_128441_(GENDER_KEY)) {
            return Gender.fromString(persistentData.m_128461_(GENDER_KEY));
        }
        return Gender.NONE;
    }

    public static void setGender(Player player, Gender gender) {
        // Stores the enum's name(), which is exactly what getGender parses back.
        player.getPersistentData().m_128359_(GENDER_KEY, gender.name());
        Physiology.LOGGER.info("Saved gender {} to persistent data for {}", gender.name(),
                player.m_7755_().getString());
    }

    // ── 尿液访问器 ───────────────────────────────────────

    public static float getUrine(Player player) {
        return player.getPersistentData().m_128457_(URINE_KEY);
    }

    public static void setUrine(Player player, float value) {
        // The old value is read before writing so the checks below can tell which boundaries this
        // one change crossed.
        float oldValue = getUrine(player);
        // Clamps to 0..50: a request of 53 stores 50 and a request of -2 stores 0, so the checks
        // compare clamped values only.
        float newValue = Math.min(MAX_VALUE, Math.max(0, value));
        player.getPersistentData().m_128350_(URINE_KEY, newValue);

        // Messages and incontinence only apply on the server side to a ServerPlayer; any other
        // call just stores the value.
        if (!player.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            checkUrineThresholdMessage(serverPlayer, oldValue, newValue);
            checkIncontinenceEffect(serverPlayer, oldValue, newValue);
        }
    }

    // ── 粪便访问器 ───────────────────────────────────────

    public static float getStool(Player player) {
        return player.getPersistentData().m_128457_(STOOL_KEY);
    }

    public static void setStool(Player player, float value) {
        // Read before writing so the stool threshold and fecal incontinence checks see the change
        // as a pair of old and new values.
        float oldValue = getStool(player);
        // Same 0..50 clamp as urine.
        float newValue = Math.min(MAX_VALUE, Math.max(0, value));
        player.getPersistentData().m_128350_(STOOL_KEY, newValue);

        if (!player.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            checkStoolThresholdMessage(serverPlayer, oldValue, newValue);
            checkFecalIncontinenceEffect(serverPlayer, oldValue, newValue);
        }
    }

    // ── 增加值（腹泻倍率在此生效） ───────────────────────

    public static void addUrine(Player player, float delta) {
        // Urine has no multiplier; every gain or loss passes through setUrine's clamp and checks.
        setUrine(player, getUrine(player) + delta);
    }

    /**
     * 增加粪便量，腹泻状态下获得 1.5 倍粪便量。
     */
    public static void addStool(Player player, float delta) {
        // Under DIARRHEA the gain is scaled before the clamp: a delta of 10 becomes 15, so a stool
        // of 45 goes to 50 rather than 55.
        if (player.m_21023_(ModEffects.DIARRHEA.get())) {
            delta *= 1.5f;
            Physiology.LOGGER.debug("Diarrhea multiplier applied, delta now: {}", delta);
        }
        setStool(player, getStool(player) + delta);
    }

    // ── 阈值检查 ─────────────────────────────────────────

    private static void checkUrineThresholdMessage(ServerPlayer player, float oldValue, float newValue) {
        // Falling or unchanged values never send a message.
        if (newValue <= oldValue) return;
        float[] thresholds = { 16.0f, 32.0f, 48.0f };
        String[] messageKeys = {
                "message.physiology.urine_level_16",
                "message.physiology.urine_level_32",
                "message.physiology.urine_level_48"
        };
        // Keeps the highest threshold crossed in one step. Example: old 15 and new 33 cross both
        // 16 and 32, which leaves index 1, so only the 32 message is sent. "need_to_go" is
        // requested on every crossing.
        int highestIndex = -1;
        for (int i = 0; i < thresholds.length; i++) {
            if (oldValue < thresholds[i] && newValue >= thresholds[i]) {
                highestIndex = i;
            }
        }
        if (highestIndex != -1) {
            player.m_240418_(Component.m_237115_(messageKeys[highestIndex]), false);
            AdvancementHelper.grantAdvancement(player, "need_to_go");
            Physiology.LOGGER.info("Urine threshold {} triggered for {}", thresholds[highestIndex],
                    player.m_7755_().getString());
        }
    }

    private static void checkStoolThresholdMessage(ServerPlayer player, float oldValue, float newValue) {
        // Only rises are checked, as with urine.
        if (newValue <= oldValue) return;
        float[] thresholds = { 11.0f, 21.0f, 31.0f, 41.0f };
        String[] messageKeys = {
                "message.physiology.stool_level_11",
                "message.physiology.stool_level_21",
                "message.physiology.stool_level_31",
                "message.physiology.stool_level_41"
        };
        // Example: stool going from 20 to 42 crosses 21, 31 and 41; index 3 wins and only the
        // stool_level_41 message is sent.
        int highestIndex = -1;
        for (int i = 0; i < thresholds.length; i++) {
            if (oldValue < thresholds[i] && newValue >= thresholds[i]) {
                highestIndex = i;
            }
        }
        if (highestIndex != -1) {
            player.m_240418_(Component.m_237115_(messageKeys[highestIndex]), false);
            AdvancementHelper.grantAdvancement(player, "need_to_go");
            Physiology.LOGGER.info("Stool threshold {} triggered for {}", thresholds[highestIndex],
                    player.m_7755_().getString());
        }
    }

    // ── 尿失禁效果管理 ─────────────────────────────────────

    private static void checkIncontinenceEffect(ServerPlayer player, float oldValue, float newValue) {
        // Triggers only when the value crosses 50 upward. Once the value sits at 50, further gains
        // have old equal to 50, so no new effect starts until the value falls below 50 and climbs
        // again.
        if (oldValue < MAX_VALUE && newValue >= MAX_VALUE) {
            // Skipped if the effect is already active or it expired under a second ago; otherwise
            // it lasts 1200 ticks at amplifier 0.
            if (!player.m_21023_(ModEffects.INCONTINENCE.get()) && !isInCooldown(player)) {
                player.m_7292_(new MobEffectInstance(
                        ModEffects.INCONTINENCE.get(), 1200, 0, false, false, true));
                Physiology.LOGGER.info("Gave incontinence effect to {}", player.m_7755_().getString());
            }
        }
    }

    private static boolean isInCooldown(ServerPlayer player) {
        // The window is measured in wall-clock milliseconds, not game ticks, so a paused or
        // lagging server still counts it down.
        Long lastRemoved = incontinenceCooldown.get(player.m_20148_());
        return lastRemoved != null && System.currentTimeMillis() - lastRemoved < 1000;
    }

    public static void removeIncontinenceEffect(ServerPlayer player) {
        if (player.m_21023_(ModEffects.INCONTINENCE.get())) {
            // The flag is set before the removal call and cleared after it, so the Remove event
            // raised during that call reaches onEffectRemoved while the flag is present and is let
            // through.
            activeRemoval.put(player.m_20148_(), true);
            player.m_21195_(ModEffects.INCONTINENCE.get());
            activeRemoval.remove(player.m_20148_());
            Physiology.LOGGER.info("Removed incontinence effect from {}", player.m_7755_().getString());
        }
    }

    // ── 便失禁效果管理 ─────────────────────────────────────

    private static void checkFecalIncontinenceEffect(ServerPlayer player, float oldValue, float newValue) {
        // Same upward-crossing rule as urine, using the fecal effect and its own cooldown.
        if (oldValue < MAX_VALUE && newValue >= MAX_VALUE) {
            if (!player.m_21023_(ModEffects.FECAL_INCONTINENCE.get()) && !isInFecalCooldown(player)) {
                player.m_7292_(new MobEffectInstance(
                        ModEffects.FECAL_INCONTINENCE.get(), 1200, 0, false, false, true));
                Physiology.LOGGER.info("Gave fecal incontinence effect to {}", player.m_7755_().getString());
            }
        }
    }

    /**
     * One-second window after the fecal effect expired, timed like isInCooldown.
     */
    private static boolean isInFecalCooldown(ServerPlayer player) {
        Long lastRemoved = fecalCooldown.get(player.m_20148_());
        return lastRemoved != null && System.currentTimeMillis() - lastRemoved < 1000;
    }

    /**
     * The flag around the call lets onEffectRemoved accept this removal; without it, the removal
     * would be cancelled.
     */
    public static void removeFecalIncontinenceEffect(ServerPlayer player) {
        if (player.m_21023_(ModEffects.FECAL_INCONTINENCE.get())) {
            activeFecalRemoval.put(player.m_20148_(), true);
            player.m_21195_(ModEffects.FECAL_INCONTINENCE.get());
            activeFecalRemoval.remove(player.m_20148_());
            Physiology.LOGGER.info("Removed fecal incontinence effect from {}", player.m_7755_().getString());
        }
    }

    // ── 事件处理器 ────────────────────────────────────────

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance instance = event.getEffectInstance();
        if (instance == null) return; // 防空指针

        if (entity instanceof ServerPlayer player) {
            // Urine incontinence ran out: urination is forced through UrinationHandler, health
            // drops by 5 with a floor of 1, a 1200-tick effect is added and the cooldown is
            // stamped.
            if (instance.m_19544_() == ModEffects.INCONTINENCE.get()) {
                // Only a living player is punished.
                if (player.m_6084_()) {
                    UrinationHandler.startUrinating(player, true);
                    // The cast drops fractional health first: 20 becomes 15, and 4.5 becomes 4 - 5
                    // = -1, which the next line raises to 1, so this never kills.
                    int newHealth = (int) player.m_21223_() - 5;
                    if (newHealth <= 0) newHealth = 1;
                    player.m_21153_(newHealth);
                    player.m_7292_(new MobEffectInstance(
                            MobEffects.f_19597_, 1200, 0, false, false, true));
                    // Stamping the cooldown keeps the effect from being reapplied at once if urine
                    // is still at 50, and lets a removal in the next second go through.
                    incontinenceCooldown.put(player.m_20148_(), System.currentTimeMillis());
                    Physiology.LOGGER.info("Incontinence effect expired, forced urination for {}",
                            player.m_7755_().getString());
                }
            } else if (instance.m_19544_() == ModEffects.FECAL_INCONTINENCE.get()) {
                if (player.m_6084_()) {
                    // Fecal expiry forces defecation but leaves health alone; its effect lasts 600
                    // ticks at amplifier 1.
                    DefecationHandler.startDefecating(player, true);
                    player.m_7292_(new MobEffectInstance(
                            MobEffects.f_19597_, 600, 1, false, false, true));
                    fecalCooldown.put(player.m_20148_(), System.currentTimeMillis());
                    Physiology.LOGGER.info("Fecal incontinence effect expired, forced defecation for {}",
                            player.m_7755_().getString());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        MobEffectInstance instance = event.getEffectInstance();
        if (instance == null) return; // 防空指针

        if (event.getEntity() instanceof ServerPlayer player) {
            if (instance.m_19544_() == ModEffects.INCONTINENCE.get()) {
                // Any removal of the incontinence effect is cancelled unless it comes from
                // removeIncontinenceEffect or falls within a second of expiry, so no other route
                // can clear the effect early.
                if (!activeRemoval.containsKey(player.m_20148_()) && !isInCooldown(player)) {
                    event.setCanceled(true);
                    Physiology.LOGGER.info("Kept incontinence effect because it was removed by external means");
                }
            } else if (instance.m_19544_() == ModEffects.FECAL_INCONTINENCE.get()) {
                // Same rule for the fecal effect, using its own flag and cooldown.
                if (!activeFecalRemoval.containsKey(player.m_20148_()) && !isInFecalCooldown(player)) {
                    event.setCanceled(true);
                    Physiology.LOGGER.info("Kept fecal incontinence effect because it was removed by external means");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            MobEffectInstance instance = event.getEffectInstance();
            // Requested every time DIARRHEA is added, whatever the source; repeated grants are
            // left to AdvancementHelper.
            if (instance != null && instance.m_19544_() == ModEffects.DIARRHEA.get()) {
                AdvancementHelper.grantAdvancement(player, "diarrhea");
            }
        }
    }

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        // Non-players are ignored; this handler shares the event with onDrink, so each finished
        // use reaches both.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return; // 只在服务端结算，客户端由同步包更新

        ItemStack stack = event.getItem();
        Item item = stack.m_41720_();

        FoodProperties food = item.getFoodProperties(stack, player);
        // Items without food properties stop here and are handled, if at all, by onDrink.
        if (food == null) return;

        // Hunger points and the saturation modifier drive the stool formula.
        int hunger = food.m_38744_();
        float saturationModifier = food.m_38745_();

        // 1. 计算并应用粪便增加
        float stoolIncrease = calculateStoolIncrease(player, hunger, saturationModifier);
        // The gain is capped at 35 before addStool's 1.5x diarrhea factor, so one meal can add up
        // to 52.5 before the clamp.
        if (stoolIncrease > 0) {
            addStool(player, stoolIncrease); // 腹泻 1.5 倍在 addStool 中处理
            if (player instanceof ServerPlayer sp) {
                // Both values are sent after each change so the client never shows a stale pair.
                PacketSyncStats.syncToClient(sp, getUrine(player), getStool(player));
            }
            Physiology.LOGGER.info("Added {} stool to {} from food ({})",
                    stoolIncrease, player.m_7755_().getString(), item.m_5524_());
        }

        // 2. 特定食物增加尿液
        float urineIncrease = getUrineIncrease(item);
        // Only the items listed in getUrineIncrease add urine here; all other food adds none.
        if (urineIncrease > 0) {
            addUrine(player, urineIncrease);
            if (player instanceof ServerPlayer sp) {
                PacketSyncStats.syncToClient(sp, getUrine(player), getStool(player));
            }
            Physiology.LOGGER.info("Added {} urine to {} from food ({})",
                    urineIncrease, player.m_7755_().getString(), item.m_5524_());
        }

        // 3. 已处于腹泻状态则跳过新的腹泻触发
        if (player.m_21023_(ModEffects.DIARRHEA.get())) return;

        // 4. 腹泻触发机制
        float chance;
        // Chosen by the first matching branch. Named items are tested before the forge tags, so an
        // item that is both listed and tagged uses its listed values. Durations are minutes × 60 ×
        // 20 ticks, for example 3 minutes = 3600.
        int durationTicks;

        if (item == Items.f_42675_) {
            chance = 0.6f;
            // 3 minutes = 3600 ticks at 60% chance.
            durationTicks = 3 * 60 * 20;
        } else if (item == Items.f_42529_) {
            chance = 0.8f;
            durationTicks = 8 * 60 * 20;
        } else if (item == Items.f_42583_) {
            chance = 0.8f;
            durationTicks = 6 * 60 * 20;
        } else if (item == Items.f_42591_) {
            chance = 0.6f;
            durationTicks = 6 * 60 * 20;
        } else if (item == Items.f_42579_ || item == Items.f_42485_ || item == Items.f_42658_ ||
                   item == Items.f_42581_ || item == Items.f_42697_) {
            chance = 0.3f;
            // Among the five grouped items, f_42581_ gives 5 minutes, f_42697_ gives 3, f_42485_
            // gives 4 and the other two give 2, all at 30%.
            durationTicks = (item == Items.f_42581_ ? 5 :
                             item == Items.f_42697_ ? 3 :
                             item == Items.f_42485_ ? 4 : 2) * 60 * 20;
        } else if (item == Items.f_42526_ || item == Items.f_42527_) {
            chance = 0.3f;
            // One minute = 1200 ticks for the two items in this branch.
            durationTicks = 1 * 60 * 20;
        } else if (stack.m_204117_(ItemTags.create(new ResourceLocation("forge", "raw_meat")))) {
            chance = 0.3f;
            durationTicks = 3 * 60 * 20;    // 通用生肉 3 分钟
        } else if (stack.m_204117_(ItemTags.create(new ResourceLocation("forge", "raw_fish")))) {
            chance = 0.3f;
            durationTicks = 2 * 60 * 20;    // 生鱼 2 分钟
        } else if (stack.m_204117_(ItemTags.create(new ResourceLocation("forge", "rotten_flesh")))) {
            chance = 0.7f;
            durationTicks = 5 * 60 * 20;    // 腐肉变种 5 分钟
        } else if (stack.m_204117_(ItemTags.create(new ResourceLocation("forge", "raw_eggs")))) {
            chance = 0.2f;
            durationTicks = 2 * 60 * 20;    // 生蛋 2 分钟
        } else {
            // A zero chance skips the random roll below.
            chance = 0;
            durationTicks = 0;
        }

        // A uniform float roll below the chance adds the effect; for example 0.8 fails only on
        // rolls of 0.8 or more.
        if (chance > 0 && player.m_217043_().m_188501_() < chance) {
            player.m_7292_(new MobEffectInstance(ModEffects.DIARRHEA.get(), durationTicks, 0));
            Physiology.LOGGER.info("Player {} got diarrhea from eating {}",
                    player.m_7755_().getString(), item);
        }
    }

    private static float getUrineIncrease(Item item) {
        // Three item groups map to fixed urine gains of 3, 2 and 2; any other item returns 0,
        // which onFoodEaten treats as no change.
        if (item == Items.f_42400_ || item == Items.f_42699_ ||
            item == Items.f_42718_ || item == Items.f_42734_) {
            return 3.0f;
        } else if (item == Items.f_42575_ || item == Items.f_42410_ ||
                   item == Items.f_42436_ || item == Items.f_42437_ ||
                   item == Items.f_42730_) {
            return 2.0f;
        } else if (item == Items.f_42619_ || item == Items.f_42677_ ||
                   item == Items.f_42780_ || item == Items.f_151079_) {
            return 2.0f;
        }
        return 0.0f;
    }

    private static float calculateStoolIncrease(Player player, int hunger, float saturationModifier) {
        Gender gender = getGender(player);
        // Example: hunger 8 with modifier 0.8 gives saturation 8 × 0.8 × 2 = 12.8 and base 8 + 6.4
        // = 14.4.
        float actualSaturation = hunger * saturationModifier * 2.0f;
        float base = hunger + actualSaturation * 0.5f;

        float result;
        // MALE and NONE both keep the full base; FEMALE halves it, so the example above gives 7.2.
        if (gender == Gender.MALE) {
            result = base;
        } else if (gender == Gender.FEMALE) {
            result = base / 2.0f;
        } else {
            result = base;
        }

        float multiplier = PhysiologyConfig.COMMON.stoolGainMultiplier.get().floatValue();
        // The configured multiplier is applied before the 35 cap: 14.4 × 3 = 43.2 is returned as
        // 35.
        return Math.min(result * multiplier, 35.0f);
    }

    @SubscribeEvent
    public static void onDrink(LivingEntityUseItemEvent.Finish event) {
        // Receives the same Finish events as onFoodEaten, so an item that has food properties and
        // also matches a branch here changes both values.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return; // 只在服务端结算，客户端由同步包更新

        ItemStack stack = event.getItem();
        Item item = stack.m_41720_();
        float urineIncrease;

        // Branch order matters: compat items first, then any PotionItem, milk and honey; any other
        // item returns before urine changes.
        if (isThirstWaterBowl(item)) {
            urineIncrease = 3.0f;
        } else if (isThirstCanteenFull(item)) {
            urineIncrease = 5.0f;
        } else if (item instanceof PotionItem) {
            urineIncrease = 3.0f;
        } else if (item instanceof MilkBucketItem) {
            urineIncrease = 5.0f;
            // 饥饿时喝奶腹泻
            int foodLevel = player.m_36324_().m_38702_();
            // Milk causes diarrhea only when the food level is under 10, a 90% roll passes and the
            // player is not already affected; it lasts 8 × 60 × 20 = 9600 ticks.
            if (foodLevel < 10 && player.m_217043_().m_188501_() < 0.9f &&
                    !player.m_21023_(ModEffects.DIARRHEA.get())) {
                player.m_7292_(new MobEffectInstance(ModEffects.DIARRHEA.get(), 8 * 60 * 20, 0));
                Physiology.LOGGER.info("Player {} got diarrhea from drinking milk while hungry",
                        player.m_7755_().getString());
            }
        } else if (item instanceof HoneyBottleItem) {
            urineIncrease = 2.0f;
        } else {
            return;
        }

        // Applied after the branch, so milk that caused diarrhea still adds its 5 urine.
        addUrine(player, urineIncrease);

        if (player instanceof ServerPlayer sp) {
            PacketSyncStats.syncToClient(sp, getUrine(player), getStool(player));
        }

        Physiology.LOGGER.info("Added {} urine to {} from drink",
                urineIncrease, player.m_7755_().getString());
    }

    private static boolean isThirstWaterBowl(Item item) {
        // The mod check comes first, so the registry is only queried by name when the thirst mod
        // is present.
        return ModList.get().isLoaded("thirst") &&
                item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("thirst", "terracotta_water_bowl"));
    }

    private static boolean isThirstCanteenFull(Item item) {
        // Any one of three canteen items from the thirstcanteen mod counts as a full canteen.
        if (!ModList.get().isLoaded("thirstcanteen")) return false;
        return item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("thirstcanteen", "leather_canteen_full")) ||
               item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("thirstcanteen", "dragon_bottle_full")) ||
               item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("thirstcanteen", "military_bottle_full"));
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        Item item = result.m_41720_();
        Player player = event.getEntity();

        // 卫生纸收集统计
        if (TOILET_PAPERS.stream().anyMatch(ro -> ro.get() == item)) {
            // Keeps a compound of crafted registry names, one boolean per colour. Crafting the
            // same colour again rewrites the same key, so the size counts distinct colours and
            // reaches 16 only when every colour has been made.
            CompoundTag crafted = player.getPersistentData().m_128469_(CRAFTED_PAPERS_KEY);
            crafted.m_128379_(ForgeRegistries.ITEMS.getKey(item).toString(), true);
            // Writing the compound back stores it even when it was created fresh for a missing
            // key.
            player.getPersistentData().m_128365_(CRAFTED_PAPERS_KEY, crafted);
            if (crafted.m_128440_() >= 16) {
                AdvancementHelper.grantAdvancement(player, "collector");
            }
        }

        // 便盆系进度
        if (item instanceof BlockItem bi && bi.m_40614_() instanceof BedpanBlock) {
            // Any bedpan block counts here; the material checks below can grant a second
            // advancement for the same craft.
            AdvancementHelper.grantAdvancement(player, "bedpan_first");
        }
        if (isWoodenBedpan(item))   AdvancementHelper.grantAdvancement(player, "bedpan_wood");
        if (isStoneBedpan(item))    AdvancementHelper.grantAdvancement(player, "bedpan_stone");
        if (isMetalBedpan(item))    AdvancementHelper.grantAdvancement(player, "bedpan_metal");
        // Compared against the block's item form, so only the rainbow bedpan matches.
        if (item == ModBlocks.RAINBOW_BEDPAN.get().m_5456_())
            AdvancementHelper.grantAdvancement(player, "bedpan_rainbow");
        if (isConcreteBedpan(item))
            AdvancementHelper.grantAdvancement(player, "bedpan_concrete");

        if (isConcreteBedpan(item)) {
            // Same distinct-name counting as toilet paper: 16 different concrete colours grant the
            // collector advancement.
            CompoundTag crafted = player.getPersistentData().m_128469_(CRAFTED_BEDPANS_KEY);
            crafted.m_128379_(ForgeRegistries.ITEMS.getKey(item).toString(), true);
            player.getPersistentData().m_128365_(CRAFTED_BEDPANS_KEY, crafted);
            if (crafted.m_128440_() >= 16) {
                AdvancementHelper.grantAdvancement(player, "bedpan_concrete_collector");
            }
        }

        // 厕所系进度
        if (item == ModBlocks.SQUAT_TOILET.get().m_5456_())
            AdvancementHelper.grantAdvancement(player, "squat_toilet");
        // Each toilet type has its own advancement, matched by the item form of its block.
        if (item == ModBlocks.PIT_TOILET.get().m_5456_())
            AdvancementHelper.grantAdvancement(player, "pit_toilet");
        if (item == ModBlocks.TOILET.get().m_5456_())
            AdvancementHelper.grantAdvancement(player, "toilet_craft");

        // 尿壶系进度
        if (item == ModItems.IRON_URINE_POT.get())
            AdvancementHelper.grantAdvancement(player, "bigger_capacity");
        // The iron and netherite pots each grant their own advancement.
        if (item == ModItems.NETHERITE_URINE_POT.get())
            AdvancementHelper.grantAdvancement(player, "max_capacity");

        // 尿壶合成时损耗值设为最大
        if (result.m_41720_() instanceof UrinePotItem) {
            // Damage is set to the stack's maximum, so a freshly crafted urine pot starts at full
            // damage.
            result.m_41721_(result.m_41776_());
        }

        // 厕所水桶返还
        if (result.m_41720_() == ModBlocks.TOILET.get().m_5456_()) {
            // Scans the crafting grid for a water bucket. A bucket that leaves a crafting
            // remainder already gives back its own empty bucket, so it does not count here.
            boolean hasWaterBucket = false;
            for (int i = 0; i < event.getInventory().m_6643_(); i++) {
                ItemStack stack = event.getInventory().m_8020_(i);
                // 水桶自身会作为合成剩余物留下空桶时不再额外返还
                if (stack.m_41720_() == Items.f_42447_ && !stack.hasCraftingRemainingItem()) {
                    hasWaterBucket = true;
                    break;
                }
            }
            // An empty bucket goes to the crafter's inventory only when the grid held a water
            // bucket with no remainder.
            if (hasWaterBucket) {
                event.getEntity().m_150109_().m_36054_(
                        new ItemStack(Items.f_42446_));
            }
        }
    }

    // ── 瓶装尿液（Shift + 右键瓶子） ─────────────────────

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        // Only server players take this path; the sneak check below limits it to sneaking use.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        if (!player.m_6144_()) return;

        ItemStack stack = event.getItemStack();
        // Only the item in the check triggers bottling; any other right-click is left untouched.
        if (!stack.m_150930_(Items.f_42590_)) return;

        // Costs 5 urine: a player at 12 drops to 7 and gets one pee bottle.
        if (getUrine(serverPlayer) >= 5.0f) {
            setUrine(serverPlayer, getUrine(serverPlayer) - 5.0f);
            PacketSyncStats.syncToClient(serverPlayer, getUrine(serverPlayer), getStool(serverPlayer));

            // Creative players keep the input item.
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }

            ItemStack bottle = new ItemStack(ModItems.PEE_BOTTLE.get());
            // If the inventory cannot take the bottle, it is dropped at the player.
            if (!player.m_150109_().m_36054_(bottle)) {
                player.m_36176_(bottle, false);
            }

            // Cancelled so the held item's normal use does not also run.
            event.setCanceled(true);
        } else {
            // Below 5 urine, nothing is used and a status-bar message is shown instead.
            player.m_5661_(
                    Component.m_237115_("message.physiology.no_urine"), true);
        }
    }

    // ── 生命周期事件 ──────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Login, respawn and dimension change each resend gender and both stats, because the
            // client only learns them from these packets.
            PacketSyncGender.sendToClient(serverPlayer, getGender(serverPlayer));
            PacketSyncStats.syncToClient(serverPlayer, getUrine(serverPlayer), getStool(serverPlayer));
            Physiology.LOGGER.info("Player {} logged in", serverPlayer.m_7755_().getString());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Resent after respawn so the client again shows gender and stats.
            PacketSyncGender.sendToClient(serverPlayer, getGender(serverPlayer));
            PacketSyncStats.syncToClient(serverPlayer, getUrine(serverPlayer), getStool(serverPlayer));
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Resent after a dimension change, as on respawn.
            PacketSyncGender.sendToClient(serverPlayer, getGender(serverPlayer));
            PacketSyncStats.syncToClient(serverPlayer, getUrine(serverPlayer), getStool(serverPlayer));
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer newPlayer &&
                event.getOriginal() instanceof ServerPlayer oldPlayer) {
            // Gender is copied by hand onto the new player entity.
            Gender oldGender = getGender(oldPlayer);
            setGender(newPlayer, oldGender);
            // Both collection compounds are copied too, so toilet-paper and concrete-bedpan
            // collector progress carries over to the new player entity.
            for (String key : new String[] {CRAFTED_PAPERS_KEY, CRAFTED_BEDPANS_KEY}) {
                newPlayer.getPersistentData().m_128365_(key, oldPlayer.getPersistentData().m_128469_(key));
            }
            Physiology.LOGGER.info("Cloned gender {} from old player to new player", oldGender);
        }
    }

    // ── 每 tick 处理 ──────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase and only on the server, so counters advance at one
        // step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        UUID uuid = player.m_20148_();

        // ── 尿液积累（读取配置间隔，性别倍率） ──────────────
        int urineTick = urineTickCounters.getOrDefault(uuid, 0) + 1;
        // The interval is recomputed every tick, so a config or gender change applies at once; the
        // >= test also fires at once if the counter already exceeds a newly shortened interval.
        int requiredTicks = getUrineIntervalTicks(player);
        if (urineTick >= requiredTicks) {
            urineTick = 0;
            addUrine(player, 1.0f);
            if (player instanceof ServerPlayer sp) {
                PacketSyncStats.syncToClient(sp, getUrine(player), getStool(player));
            }
            Physiology.LOGGER.debug("Added 1 urine to {}", player.m_7755_().getString());
        }
        urineTickCounters.put(uuid, urineTick);

        // ── 每 500 tick 检测附近便方块（恶心概率） ──────────
        int poopTick = poopTickCounter.getOrDefault(uuid, 0);
        poopTick++;
        // The surroundings are only scanned every 500 ticks, which keeps block reads off most
        // ticks.
        if (poopTick >= 500) {
            poopTick = 0;
            boolean nearPoop = false;
            BlockPos center = player.m_20183_();
            outer:
            for (int dx = -5; dx <= 5; dx++) {
                for (int dy = -5; dy <= 5; dy++) {
                    for (int dz = -5; dz <= 5; dz++) {
                        // Skips positions outside a sphere of radius 5, for example (4,3,1) at
                        // distance squared 26.
                        if (dx * dx + dy * dy + dz * dz > 25) continue;
                        BlockPos checkPos = center.m_7918_(dx, dy, dz);
                        BlockState state = player.m_9236_().m_8055_(checkPos);
                        if (POOP_BLOCKS.contains(state.m_60734_())) {
                            nearPoop = true;
                            // The first poop block found ends all three loops.
                            break outer;
                        }
                    }
                }
            }
            if (nearPoop) {
                // A player with no stored chance starts at 30%.
                float chance = poopChance.getOrDefault(uuid, 0.3f);
                if (player.m_217043_().m_188501_() < chance) {
                    player.m_7292_(new MobEffectInstance(
                            MobEffects.f_19604_, 300, 0, false, false, true));
                    poopChance.put(uuid, 0.3f);
                    Physiology.LOGGER.info("Player {} got nausea from poop block, chance reset to 30%",
                            player.m_7755_().getString());
                } else {
                    // A miss raises the chance by 20 points, capped at 100%, so a player who keeps
                    // missing will be hit by the fifth check.
                    float newChance = Math.min(chance + 0.2f, 1.0f);
                    poopChance.put(uuid, newChance);
                    Physiology.LOGGER.debug("Player {} failed nausea check, chance now {}%",
                            player.m_7755_().getString(), Math.round(newChance * 100));
                }
            }
            // Both branches store the counter: here it is 0 after a scan, and below it is the
            // incremented count.
            poopTickCounter.put(uuid, poopTick);
        } else {
            poopTickCounter.put(uuid, poopTick);
        }
    }

    /**
     * 返回尿液积累间隔（tick 数）。
     * 男性 / 中性：1× 基础间隔；女性：1.5× 基础间隔。
     * 最小值为 1 秒（20 tick）。
     */
    private static int getUrineIntervalTicks(Player player) {
        int baseSeconds = PhysiologyConfig.COMMON.urineFillIntervalSeconds.get();
        double genderMultiplier = (getGender(player) == Gender.FEMALE) ? 1.5 : 1.0;
        // Example: a base of 30 s gives 600 ticks, or 900 for FEMALE; a base of 0 gives 20 through
        // the floor.
        return Math.max(20, (int) Math.round(baseSeconds * genderMultiplier * 20));
    }

    // ── 便盆类型判断 ──────────────────────────────────────

    private static boolean isWoodenBedpan(Item item) {
        // Non-block items never count as bedpans; the wooden list covers nine wood types, nether
        // stems included.
        if (!(item instanceof BlockItem bi)) return false;
        Block b = bi.m_40614_();
        return b == ModBlocks.OAK_BEDPAN.get()
            || b == ModBlocks.SPRUCE_BEDPAN.get()
            || b == ModBlocks.BIRCH_BEDPAN.get()
            || b == ModBlocks.JUNGLE_BEDPAN.get()
            || b == ModBlocks.ACACIA_BEDPAN.get()
            || b == ModBlocks.DARK_OAK_BEDPAN.get()
            || b == ModBlocks.CHERRY_BEDPAN.get()
            || b == ModBlocks.CRIMSON_STEM_BEDPAN.get()
            || b == ModBlocks.WARPED_STEM_BEDPAN.get();
    }

    private static boolean isStoneBedpan(Item item) {
        // Six stone-type bedpan blocks.
        if (!(item instanceof BlockItem bi)) return false;
        Block b = bi.m_40614_();
        return b == ModBlocks.STONE_BEDPAN.get()
            || b == ModBlocks.STONE_BRICKS_BEDPAN.get()
            || b == ModBlocks.DEEPSLATE_BEDPAN.get()
            || b == ModBlocks.DEEPSLATE_TILES_BEDPAN.get()
            || b == ModBlocks.QUARTZ_BEDPAN.get()
            || b == ModBlocks.BLACKSTONE_BEDPAN.get();
    }

    private static boolean isMetalBedpan(Item item) {
        // Six metal or gem bedpan blocks.
        if (!(item instanceof BlockItem bi)) return false;
        Block b = bi.m_40614_();
        return b == ModBlocks.COPPER_BEDPAN.get()
            || b == ModBlocks.IRON_BEDPAN.get()
            || b == ModBlocks.GOLD_BEDPAN.get()
            || b == ModBlocks.EMERALD_BEDPAN.get()
            || b == ModBlocks.DIAMOND_BEDPAN.get()
            || b == ModBlocks.NETHERITE_BEDPAN.get();
    }

    private static boolean isConcreteBedpan(Item item) {
        // Sixteen concrete colours, the same set counted toward bedpan_concrete_collector.
        if (!(item instanceof BlockItem bi)) return false;
        Block b = bi.m_40614_();
        return b == ModBlocks.WHITE_CONCRETE_BEDPAN.get()
            || b == ModBlocks.LIGHT_GRAY_CONCRETE_BEDPAN.get()
            || b == ModBlocks.GRAY_CONCRETE_BEDPAN.get()
            || b == ModBlocks.BLACK_CONCRETE_BEDPAN.get()
            || b == ModBlocks.BROWN_CONCRETE_BEDPAN.get()
            || b == ModBlocks.RED_CONCRETE_BEDPAN.get()
            || b == ModBlocks.ORANGE_CONCRETE_BEDPAN.get()
            || b == ModBlocks.YELLOW_CONCRETE_BEDPAN.get()
            || b == ModBlocks.LIME_CONCRETE_BEDPAN.get()
            || b == ModBlocks.GREEN_CONCRETE_BEDPAN.get()
            || b == ModBlocks.CYAN_CONCRETE_BEDPAN.get()
            || b == ModBlocks.LIGHT_BLUE_CONCRETE_BEDPAN.get()
            || b == ModBlocks.BLUE_CONCRETE_BEDPAN.get()
            || b == ModBlocks.PURPLE_CONCRETE_BEDPAN.get()
            || b == ModBlocks.MAGENTA_CONCRETE_BEDPAN.get()
            || b == ModBlocks.PINK_CONCRETE_BEDPAN.get();
    }

    // ── 命令注册 ──────────────────────────────────────────

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers the physiology command tree on Brigadier's dispatcher each time commands are
        // registered.
        PhysiologyCommand.register(event.getDispatcher());
        Physiology.LOGGER.info("Registered /physiology command");
    }

    // ── 树叶综合系 ────────────────────────────────────────

    /**
     * 破坏树叶方块时有 30% 概率掉落一片树叶。
     * 仅在玩家破坏（非创造模式）时触发。
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        // Only leaf blocks are considered, whatever tool broke them.
        if (!(state.m_60734_() instanceof LeavesBlock)) return;

        Player player = event.getPlayer();
        // Creative players never get the drop.
        if (player.m_7500_()) return;

        if (event.getLevel().m_213780_().m_188501_() < 0.30f) {
            // The level is cast to ServerLevel for the drop call.
            Block.m_49840_((ServerLevel) event.getLevel(), event.getPos(),
                    new ItemStack(ModItems.LEAF.get()));
        }
    }

    // ── 树皮综合系 ────────────────────────────────────────

    /**
     * 剥皮木时有 35% 概率掉落树皮。
     * 拦截 AXE_STRIP 工具动作，仅非创造模式玩家触发。
     */
    @SubscribeEvent
    public static void onBlockToolModification(BlockEvent.BlockToolModificationEvent event) {
        // Simulated checks are ignored so a strip is only rewarded when it happens; the next check
        // skips the client.
        if (event.isSimulated()) return;
        if (event.getLevel().m_5776_()) return;
        if (event.getToolAction() != ToolActions.AXE_STRIP) return;
        // A null stripping state means this block cannot be stripped, so no bark drops.
        if (AxeItem.getAxeStrippingState(event.getState()) == null) return;

        Player player = event.getPlayer();
        // A modification without a player, or by a creative player, gives no bark.
        if (player == null || player.m_7500_()) return;

        // Rolled once per real strip on a server level, at a 35% chance.
        if (event.getLevel() instanceof ServerLevel serverLevel &&
                serverLevel.m_213780_().m_188501_() < 0.35f) {
            Block.m_49840_(serverLevel, event.getPos(),
                    new ItemStack(ModItems.TREE_BARK.get()));
        }
    }

    // ── 熔炉燃烧时间 ─────────────────────────────────────

    /**
     * 树叶、树皮、布料等材料及卫生纸燃烧 200 tick，脏品燃烧 400 tick，
     * 木质便盆燃烧 1000 tick。
     */
    @SubscribeEvent
    public static void onFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();
 
        // Plain crafting materials burn for 200 ticks, and each branch returns so only one burn
        // time is set.
        if (item == ModItems.LEAF.get()
                || item == ModItems.TREE_BARK.get()
                || item == ModItems.FABRIC.get()
                || item == ModItems.GRASS_PAPER.get()
                || item == ModItems.COARSE_HEMP_ROPE.get()) {
            event.setBurnTime(200);
            return;
        }
 
        if (item == ModItems.TOILET_PAPER.get()
                || item == ModItems.LIGHTBLUE_TOILET_PAPER.get()
                || item == ModItems.PINK_TOILET_PAPER.get()
                || item == ModItems.RED_TOILET_PAPER.get()
                || item == ModItems.BLUE_TOILET_PAPER.get()
                || item == ModItems.ORANGE_TOILET_PAPER.get()
                || item == ModItems.MAGENTA_TOILET_PAPER.get()
                || item == ModItems.YELLOW_TOILET_PAPER.get()
                || item == ModItems.LIME_TOILET_PAPER.get()
                || item == ModItems.GRAY_TOILET_PAPER.get()
                || item == ModItems.LIGHT_GRAY_TOILET_PAPER.get()
                || item == ModItems.CYAN_TOILET_PAPER.get()
                || item == ModItems.PURPLE_TOILET_PAPER.get()
                || item == ModItems.BROWN_TOILET_PAPER.get()
                || item == ModItems.GREEN_TOILET_PAPER.get()
                || item == ModItems.BLACK_TOILET_PAPER.get()) {
            // The 16 toilet-paper colours burn as long as plain materials.
            event.setBurnTime(200);
            return;
        }
 
        // ── 脏品系（燃烧 400 tick） ──
        if (item == ModItems.DIRTY_LEAF.get()
                || item == ModItems.DIRTY_TREE_BARK.get()
                || item == ModItems.DIRTY_FABRIC.get()
                || item == ModItems.DIRTY_GRASS_PAPER.get()
                || item == ModItems.DIRTY_COARSE_HEMP_ROPE.get()
                || item == ModItems.DIRTY_TOILET_TOKEN.get()
                || item == ModItems.DIRTY_TOILET_PAPER.get()
                || item == ModItems.DIRTY_LIGHTBLUE_TOILET_PAPER.get()
                || item == ModItems.DIRTY_PINK_TOILET_PAPER.get()
                || item == ModItems.DIRTY_RED_TOILET_PAPER.get()
                || item == ModItems.DIRTY_BLUE_TOILET_PAPER.get()
                || item == ModItems.DIRTY_ORANGE_TOILET_PAPER.get()
                || item == ModItems.DIRTY_MAGENTA_TOILET_PAPER.get()
                || item == ModItems.DIRTY_YELLOW_TOILET_PAPER.get()
                || item == ModItems.DIRTY_LIME_TOILET_PAPER.get()
                || item == ModItems.DIRTY_GRAY_TOILET_PAPER.get()
                || item == ModItems.DIRTY_LIGHT_GRAY_TOILET_PAPER.get()
                || item == ModItems.DIRTY_CYAN_TOILET_PAPER.get()
                || item == ModItems.DIRTY_PURPLE_TOILET_PAPER.get()
                || item == ModItems.DIRTY_BROWN_TOILET_PAPER.get()
                || item == ModItems.DIRTY_GREEN_TOILET_PAPER.get()
                || item == ModItems.DIRTY_BLACK_TOILET_PAPER.get()) {
            // Dirty versions burn twice as long, 400 ticks.
            event.setBurnTime(400);
            return;
        }
 
        // 木质便盆：只有木变种的便盆可以用作燃料
        if (item instanceof BlockItem blockItem) {
            // Only bedpans qualify from here on, and the wood type is decided by the block's
            // registry path.
            Block block = blockItem.m_40614_();
            // 检查方块是否为便盆，并通过注册名判断材质是否为木质
            if (block instanceof BedpanBlock) {
                // The path is matched by substring against the wood names, so any bedpan whose
                // path contains one of these words burns for 1000 ticks.
                String path = block.m_204297_().m_205785_().m_135782_().m_135815_();
                if (path.contains("oak") || path.contains("spruce") || path.contains("birch")
                        || path.contains("jungle") || path.contains("acacia") || path.contains("dark_oak")
                        || path.contains("cherry") || path.contains("crimson") || path.contains("warped")) {
                    event.setBurnTime(1000);
                }
            }
        }
    }

    // ── 动物消化与排便 ────────────────────────────────────
 
    /**
     * 每 tick 推进所有动物的消化进度。
     * 就绪时掉落便方块成品（POOP_ITEM，可直接放置），并开始新的消化周期。
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Only animals, server side and with the config switch on; the capability comes from
        // onAttachCapabilities.
        if (!(entity instanceof Animal)) return;
        if (entity.m_9236_().f_46443_) return;
        if (!PhysiologyConfig.COMMON.animalPoopEnabled.get()) return;
 
        // An animal without the digestion capability is skipped.
        IDigestiveCapability cap = entity.getCapability(ModCapabilities.DIGESTION).orElse(null);
        if (cap == null) return;
 
        // The capability is ticked first, and only a ready state drops poop and restarts. A
        // 300-second config gives a 6000-tick cycle.
        cap.tick();
        if (cap.isReady()) {
            dropAnimalPoop(entity);
            int duration = PhysiologyConfig.COMMON.animalDigestionTime.get() * 20;
            cap.startDigesting(duration);
            Physiology.LOGGER.info("Animal {} pooped and started new digestion cycle",
                    entity.m_7755_().getString());
        }
    }
 
    private static void dropAnimalPoop(LivingEntity entity) {
        // 掉落 1~3 个便方块（可直接放置）
        int count = 1 + entity.m_217043_().m_188503_(3);
        ItemStack poopStack = new ItemStack(ModBlocks.POOP_ITEM.get(), count);
        // Dropped as an item entity at the animal's position.
        entity.m_19983_(poopStack);
    }
 
    /**
     * 为所有 Animal 实体附加消化能力。
     */
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Attaches the capability to every Animal, the same class onLivingTick filters on, so each
        // animal it ticks can have the capability.
        if (event.getObject() instanceof Animal) {
            event.addCapability(
                    Physiology.prefix("digestion"),
                    new DigestiveCapabilityProvider()
            );
        }
    }
}
