/*
 * Gives a player the Thirst mod's dehydration effect a fixed number of times, spaced by a tick
 * delay. start applies the first one-tick instance at once and fills two static maps keyed by
 * UUID. The end-of-tick server handler counts each cooldown down, applies again at zero, and drops
 * both entries when the count runs out or the player is gone.
 */
package physiology.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import physiology.Physiology;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
public class ThirstDehydrationHandler {

    // 7.5 seconds between each dehydration application
    private static final int APPLICATIONS = 5;  // 5 times total
    private static final int INTERVAL_TICKS = 150; // 20 ticks per second

    // per player: how many more applications remain, and cooldown ticks between them
    private static final Map<UUID, Integer> remaining = new HashMap<>();
    private static final Map<UUID, Integer> cooldown = new HashMap<>();

    /**
     * Does nothing if the Thirst mod isn't loaded.
     */
    public static void start(ServerPlayer player) {
        if (!ModList.get().isLoaded("thirst")) return;

        MobEffect effect = getDehydration();
        if (effect == null) return;

        // apply immediately
        player.m_7292_(new MobEffectInstance(effect, 1, 0));
        // Counts the applications still owed after this one, so 5 gives applications at 0, 150,
        // 300, 450 and 600 ticks after start.
        remaining.put(player.m_20148_(), APPLICATIONS - 1);
        // Calling start for a player already scheduled overwrites both entries and restarts the
        // sequence.
        cooldown.put(player.m_20148_(), INTERVAL_TICKS);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // A player is scheduled exactly while cooldown holds their UUID.
        if (cooldown.isEmpty()) return;

        for (Map.Entry<UUID, Integer> entry : cooldown.entrySet()) {
            ServerPlayer player = event.getServer().m_6846_().m_11259_(entry.getKey());

            if (player == null || !player.m_6084_()) {
                remaining.remove(entry.getKey());
                // Zeroed rather than removed, since removing during the entry loop would break
                // iteration; the removeIf after the loop drops it.
                entry.setValue(0);
                continue;
            }

            // Decrements before testing, so a value of 150 applies on the 150th tick after it was
            // set.
            int ticks = entry.getValue() - 1;
            if (ticks > 0) {
                entry.setValue(ticks);
                continue;
            }

            // time for the next application
            MobEffect effect = getDehydration();
            if (effect == null) { remaining.remove(entry.getKey()); entry.setValue(0); continue; }

            player.m_7292_(new MobEffectInstance(effect, 1, 0));

            // If remaining has no entry, left goes negative and this application is the last.
            int left = remaining.getOrDefault(entry.getKey(), 0) - 1;
            if (left <= 0) {
                remaining.remove(entry.getKey());
                entry.setValue(0);
            } else {
                remaining.put(entry.getKey(), left);
                entry.setValue(INTERVAL_TICKS);
            }
        }

        cooldown.entrySet().removeIf(e -> e.getValue() <= 0);
    }

    public static void clearPlayer(UUID uuid) {
        remaining.remove(uuid);
        cooldown.remove(uuid);
    }

    private static MobEffect getDehydration() {
        return ForgeRegistries.MOB_EFFECTS.getValue(
                new ResourceLocation("thirst", "dehydration"));
    }
}
