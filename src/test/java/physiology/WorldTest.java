/*
 * Tests the mod's world hooks on the HostTest harness: drops from broken leaves and stripped logs,
 * furnace burn times, crafting remainders and advancements, animal digestion, and brewing. Chance
 * drops are pinned by calling m_188584_ with LUCKY on the level's f_46441_ before each action.
 * craft imitates a crafting result slot, so the mod's ItemCraftedEvent handler runs without a
 * crafting menu. Config toggled by a test is switched back in finally.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import physiology.capability.IDigestiveCapability;
import physiology.capability.ModCapabilities;
import physiology.config.PhysiologyConfig;
import physiology.init.ModBlocks;
import physiology.init.ModItems;
import physiology.init.ModPotions;
import standin.Interact;

class WorldTest extends HostTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /** Its first float is below 0.03, under every drop chance here. */
    static final long LUCKY = 147764;

    /** Takes the result as the crafting grid's result slot does: ItemCraftedEvent, then each ingredient leaves its remainder in the grid. */
    private SimpleContainer craft(ItemStack result, ItemStack... grid) {
        SimpleContainer matrix = new SimpleContainer(9);
        for (int i = 0; i < grid.length; i++) matrix.m_6836_(i, grid[i]);
        // The result stack itself goes into the event, so any change a handler makes reaches the
        // caller's stack. The urine pot check below relies on this when it reads damage 16
        // afterwards.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, matrix));
        // After the event, a slot whose ingredient has a crafting remainder gets a new stack of
        // m_41470_ of that item, and every other slot is emptied. In the toilet test, a water
        // bucket (f_42447_) in slot 0 must leave f_42446_ there.
        for (int i = 0; i < grid.length; i++) matrix.m_6836_(i, grid[i].hasCraftingRemainingItem() ? new ItemStack(grid[i].m_41720_().m_41470_()) : ItemStack.f_41583_);
        return matrix;
    }

    /** Broken leaves drop a leaf and stripped logs tree bark by chance, not for a creative player. */
    @Test
    void leavesAndBark() {
        level.m_46597_(POS, Blocks.f_50050_.m_49966_());
        // Reseeding just before the break makes the chance roll pass, so the one leaf dropped
        // comes from the mod's hook.
        level.f_46441_.m_188584_(LUCKY);
        Interact.breakBlock(player, POS);
        assertEquals(1, dropped(ModItems.LEAF.get()));
        level.m_46597_(POS, Blocks.f_49999_.m_49966_());
        hold(Items.f_42386_, 1);
        level.f_46441_.m_188584_(LUCKY);
        // useOn with f_42386_ in hand must strip f_49999_ into f_50010_ and drop one TREE_BARK
        // under the same seed.
        useOn(POS);
        assertEquals(Blocks.f_50010_, level.m_8055_(POS).m_60734_());
        assertEquals(1, dropped(ModItems.TREE_BARK.get()));
        player.gameMode = GameType.CREATIVE;
        level.m_46597_(POS, Blocks.f_50050_.m_49966_());
        // The level is reseeded here too, so a missing drop can only come from creative mode, not
        // from an unlucky roll.
        level.f_46441_.m_188584_(LUCKY);
        Interact.breakBlock(player, POS);
        // The expected count stays 1: the earlier leaf is still counted and the creative break
        // adds none.
        assertEquals(1, dropped(ModItems.LEAF.get()));
    }

    /** Papers and materials burn 200 ticks, dirty items 400, wooden bedpans 1000, other bedpans not at all. */
    @Test
    void furnaceFuel() {
        List<ItemLike> fuels = List.of(ModItems.TREE_BARK.get(), ModItems.PINK_TOILET_PAPER.get(), ModItems.DIRTY_LEAF.get(),
                ModBlocks.DARK_OAK_BEDPAN.get(), ModBlocks.STONE_BEDPAN.get());
        // getBurnTime is called with a null recipe type, and the expected values match the list
        // order one to one; the 0 means the stone bedpan is not a fuel at all.
        assertEquals(List.of(200, 200, 400, 1000, 0), fuels.stream().map(i -> ForgeHooks.getBurnTime(new ItemStack(i), null)).toList());
    }

    /** Crafting grants the bedpan, toilet, pot and collector advancements, leaves a urine pot empty and a toilet's water bucket as one bucket. */
    @Test
    void crafting() {
        // An empty grid is enough here, since only the result stack reaches the advancement
        // handler.
        craft(new ItemStack(ModBlocks.OAK_BEDPAN.get()));
        ItemStack pot = new ItemStack(ModItems.IRON_URINE_POT.get());
        craft(pot);
        // Damage 16 on the crafted pot is what the test takes as an empty urine pot.
        assertEquals(16, pot.m_41773_());
        assertTrue(craft(new ItemStack(ModBlocks.TOILET.get()), new ItemStack(Items.f_42447_)).m_8020_(0).m_150930_(Items.f_42446_));
        // The player's first inventory slot must stay empty, so the bucket is left only in the
        // grid and not also handed to the player.
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        // Papers are registered items whose path is lowercase letters and underscores ending in
        // toilet_paper, leaving out paths that start with dirty; a path such as pink_toilet_paper
        // would match.
        List<Item> papers = ModItems.ITEMS.getEntries().stream().filter(r -> r.getId().m_135815_().matches("[a-z_]*toilet_paper")
                && !r.getId().m_135815_().startsWith("dirty")).map(r -> r.get()).toList();
        for (Item paper : papers) {
            // Checking before each craft means collector must stay ungranted until the last clean
            // paper is crafted, so every paper is needed.
            assertFalse(has("collector"));
            craft(new ItemStack(paper));
        }
        assertTrue(has("collector"));
        assertTrue(has("bedpan_first") && has("bedpan_wood") && has("bigger_capacity") && has("toilet_craft"));
    }

    /** Animals carry digestion; with animalPoopEnabled they drop 1-3 poop items when it ends and start again, without it nothing. */
    @Test
    void animalDigestion() {
        // A test cow: an anonymous Animal on a new EntityType with the cow's description id, added
        // to the level so that it ticks.
        Animal cow = new Animal(new EntityType<Animal>(null, 0.9F, 1.4F, "entity.minecraft.cow"), level) {};
        level.m_7967_(cow);
        // orElse(null) would leave digestion null if the capability were missing, and the later
        // getRemainingTicks call would then throw.
        IDigestiveCapability digestion = cow.getCapability(ModCapabilities.DIGESTION).orElse(null);
        tick(1);
        // With animalPoopEnabled still off, a tick drops no poop.
        assertEquals(0, dropped(ModBlocks.POOP_ITEM.get()));
        PhysiologyConfig.COMMON.animalPoopEnabled.set(true);
        try {
            tick(1);
            int first = dropped(ModBlocks.POOP_ITEM.get());
            // One tick after enabling already drops between 1 and 3 poop items.
            assertTrue(first >= 1 && first <= 3);
            // The timer restarts at animalDigestionTime seconds times 20 ticks; for example, a
            // 30-second setting gives 600.
            assertEquals(PhysiologyConfig.COMMON.animalDigestionTime.get() * 20, digestion.getRemainingTicks());
            // With 2 ticks left, the next tick must drop nothing new and the one after must drop
            // more, so the drop comes when the count runs out, not one tick early.
            digestion.setRemainingTicks(2);
            tick(1);
            assertEquals(first, dropped(ModBlocks.POOP_ITEM.get()));
            tick(1);
            assertTrue(dropped(ModBlocks.POOP_ITEM.get()) > first);
        } finally {
            PhysiologyConfig.COMMON.animalPoopEnabled.set(false);
        }
    }

    private static ItemStack potion(Item bottle, Potion potion) {
        // Returns a new stack of the given bottle item carrying the potion, built through
        // PotionUtils.m_43549_.
        return PotionUtils.m_43549_(new ItemStack(bottle), potion);
    }

    /** Awkward potion + poop brews the poop potion, redstone and glowstone make it long and strong, for splash and lingering too; other potions brew nothing. */
    @Test
    void brewing() {
        // Two negative cases come first: poop into f_43599_ and f_42451_ into f_43602_ must both
        // give an empty stack, so the recipe needs both the right base and the right ingredient.
        assertTrue(BrewingRecipeRegistry.getOutput(potion(Items.f_42589_, Potions.f_43599_), new ItemStack(ModBlocks.POOP_ITEM.get())).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(potion(Items.f_42589_, Potions.f_43602_), new ItemStack(Items.f_42451_)).m_41619_());
        // Only f_43602_ with the poop item brews ModPotions.POOP, and it is compared by identity.
        assertSame(ModPotions.POOP.get(), PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(potion(Items.f_42589_, Potions.f_43602_),
                new ItemStack(ModBlocks.POOP_ITEM.get()))));
        for (Item bottle : List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_)) {
            ItemStack poop = potion(bottle, ModPotions.POOP.get());
            ItemStack longer = BrewingRecipeRegistry.getOutput(poop, new ItemStack(Items.f_42451_));
            ItemStack stronger = BrewingRecipeRegistry.getOutput(poop, new ItemStack(Items.f_42525_));
            // Both upgrades must keep the bottle item they started from, so the long and strong
            // recipes never turn one bottle kind into another.
            assertTrue(longer.m_150930_(bottle) && stronger.m_150930_(bottle));
            assertSame(ModPotions.POOP_LONG.get(), PotionUtils.m_43579_(longer));
            assertSame(ModPotions.POOP_STRONG.get(), PotionUtils.m_43579_(stronger));
        }
    }
}
