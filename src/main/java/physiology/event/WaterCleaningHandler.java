/*
 * Turns dropped items listed in a fixed dirty-to-clean table into their clean counterparts once
 * they touch water. A server tick handler counts ticks in a static counter and, every tenth tick,
 * scans every level's entities for item entities whose item is a table key. Matches that pass any
 * of three water tests have their stack swapped for the clean item with the same count, and a
 * sound plays at their position.
 */
package physiology.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.init.ModItems;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
public class WaterCleaningHandler {

    // Map from dirty item registry object to its clean counterpart registry object
    private static final Map<RegistryObject<Item>, RegistryObject<Item>> DIRTY_TO_CLEAN = new HashMap<>();

    static {
        // Keys and values are RegistryObject wrappers, so the Item instances are resolved through
        // get() at lookup time rather than when this class loads.
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_LEAF, ModItems.LEAF);
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_ROCK, ModItems.ROCK);
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_TREE_BARK, ModItems.TREE_BARK);
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_FABRIC, ModItems.FABRIC);
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_TOILET_TOKEN, ModItems.TOILET_TOKEN);
        DIRTY_TO_CLEAN.put(ModItems.DIRTY_COARSE_HEMP_ROPE, ModItems.COARSE_HEMP_ROPE);
    }

    /**
     * Linear scan over the table keys comparing resolved Items by identity, so each call resolves
     * every key until a match is found.
     */
    private static boolean isDirtyItem(Item item) {
        for (RegistryObject<Item> dirty : DIRTY_TO_CLEAN.keySet()) {
            if (dirty.get() == item) return true;
        }
        return false;
    }

    /**
     * Same scan as isDirtyItem but returns the mapped value; null only when no key matches, which
     * the tick handler guards against.
     */
    private static Item getCleanItem(Item dirtyItem) {
        for (Map.Entry<RegistryObject<Item>, RegistryObject<Item>> entry : DIRTY_TO_CLEAN.entrySet()) {
            if (entry.getKey().get() == dirtyItem) {
                return entry.getValue().get();
            }
        }
        return null;
    }

    @Mod.EventBusSubscriber(modid = Physiology.MOD_ID)
    public static class DirtyItemTickHandler {

        private static final int CHECK_INTERVAL = 10; // Check every 10 ticks
        /**
         * One counter shared by all levels, so the interval is per server tick, not per level.
         */
        private static int tickCounter = 0;

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // ServerTickEvent fires in both START and END phases, so counting only END advances
            // the counter once per tick.
            if (event.phase != TickEvent.Phase.END) return;
            tickCounter++;
            // With an interval of 10, ticks 1 to 9 return here and tick 10 resets the counter and
            // runs the scan.
            if (tickCounter < CHECK_INTERVAL) return;
            tickCounter = 0;

            event.getServer().m_129785_().forEach(level -> {
                for (Entity entity : level.m_142646_().m_142273_()) {
                    if (!(entity instanceof ItemEntity itemEntity)) continue;
                    ItemStack stack = itemEntity.m_32055_();
                    if (stack.m_41619_()) continue;

                    Item item = stack.m_41720_();
                    if (!isDirtyItem(item)) continue;

                    // Check if the item entity is in water
                    boolean inWater = itemEntity.m_20069_() ||
                            level.m_6425_(itemEntity.m_20183_()).m_76152_() == Fluids.f_76193_ ||
                            level.m_8055_(itemEntity.m_20183_()).m_60713_(Blocks.f_49990_);

                    if (inWater) {
                        Item cleanItem = getCleanItem(item);
                        if (cleanItem != null) {
                            // Replace the item in the entity
                            ItemStack cleanStack = new ItemStack(cleanItem, stack.m_41613_());
                            // The new stack carries over only the item and count, so 5 dirty
                            // leaves become 5 leaves.
                            itemEntity.m_32045_(cleanStack);
                            // Play a sound at the item's position
                            level.m_6263_(null, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(),
                                    SoundEvents.f_11917_, SoundSource.BLOCKS, 0.5F, 1.0F);
                        }
                    }
                }
            });
        }
    }
}
