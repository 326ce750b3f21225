/*
 * Drives the mod's blocks in a host world with a client attached. Each test sets block states at
 * or around one fixed position and clicks or breaks them as the test player, turning sneaking on
 * or off to pick the sneak or plain path. It then checks the resulting block, seat entity, open
 * menu, dropped items, chat messages and advancements. The one config switch changed here is
 * restored in a finally block.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import physiology.block.entity.BedpanBlockEntity;
import physiology.block.entity.PoopChamberPotBlockEntity;
import physiology.client.gui.GridMenuScreen;
import physiology.config.PhysiologyConfig;
import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;
import physiology.init.ModItems;
import physiology.menu.BedpanMenu;
import standin.Interact;

class BlocksTest extends HostTest {
    /**
     * A client is needed because the bedpan test reads the screen and its menu on the client side.
     */
    @Override protected boolean withClient() { return true; }

    static final BlockPos POS = new BlockPos(0, 64, 0);

    private boolean is(BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60734_() == block;
    }

    /** Sneak-clicks open and close the toilet, a click sits, sneak-clicks flush the poop toilet and clean the poop squat toilet. */
    @Test
    void toiletCycle() {
        level.m_46597_(POS, ModBlocks.TOILET.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST));
        // Without sneaking, a click on the closed toilet does nothing and returns PASS.
        assertEquals(InteractionResult.PASS, useOn(POS));
        player.m_20260_(true);
        useOn(POS);
        assertTrue(is(POS, ModBlocks.OPEN_TOILET.get()));
        // Opening swaps in a different block, and the facing must carry over from the old state.
        assertEquals(Direction.EAST, level.m_8055_(POS).m_61143_(BlockStateProperties.f_61374_));
        useOn(POS);
        assertTrue(is(POS, ModBlocks.TOILET.get()));
        // This third sneak-click reopens the toilet, so the plain click below sits on the open
        // toilet.
        useOn(POS);
        player.m_20260_(false);
        useOn(POS);
        assertInstanceOf(SeatEntity.class, player.m_20202_());
        player.m_8127_();
        tick(1);
        // After m_8127_ and one tick, the same position is reused for the poop toilet, which must
        // also seat the player.
        level.m_46597_(POS, ModBlocks.POOP_TOILET.get().m_49966_());
        useOn(POS);
        Entity seat = player.m_20202_();
        assertInstanceOf(SeatEntity.class, seat);
        player.m_20260_(true);
        useOn(POS);
        // The flush turns the poop toilet into the open toilet and removes the seat the player was
        // still riding.
        assertTrue(is(POS, ModBlocks.OPEN_TOILET.get()) && seat.m_213877_() && has("flush_toilet"));
        level.m_46597_(POS, ModBlocks.POOP_SQUAT_TOILET.get().m_49966_());
        // Sneaking is still on from the flush, so this is a sneak-click on the squat toilet too.
        useOn(POS);
        assertTrue(is(POS, ModBlocks.SQUAT_TOILET.get()) && has("clean_squat"));
    }

    /** A click sits, a sneak-click opens the 3x3 poop-only menu and on the client its screen over the grid; shift-clicks move poop in up to the material's cap and out; a pickaxe keeps the contents, a hand gets nothing. */
    @Test
    void bedpan() {
        level.m_46597_(POS, ModBlocks.STONE_BEDPAN.get().m_49966_());
        ((BedpanBlockEntity) level.m_7702_(POS)).m_6836_(0, new ItemStack(ModBlocks.POOP_ITEM.get(), 2));
        useOn(POS);
        assertInstanceOf(SeatEntity.class, player.m_20202_());
        player.m_20260_(true);
        useOn(POS);
        BedpanMenu menu = assertInstanceOf(BedpanMenu.class, player.f_36096_);
        // The 45 slots are the 9 grid slots plus the player's 36 inventory slots.
        assertEquals(45, menu.f_38839_.size());
        BedpanMenu shown = assertInstanceOf(BedpanMenu.class, assertInstanceOf(GridMenuScreen.class, client().f_91080_).m_6262_());
        assertEquals(45, shown.f_38839_.size());
        assertEquals(2, shown.f_38839_.get(0).m_7993_().m_41613_());
        player.m_150109_().f_35974_.set(9, new ItemStack(ModBlocks.POOP_ITEM.get(), 6));
        player.m_150109_().f_35974_.set(10, new ItemStack(Items.f_42410_));
        // Two shift-clicks of the six-stack leave 2 in slot 1 and 2 in slot 2. Moving slot 1 back
        // later leaves 4 in the inventory, so 4 of the 6 went in and the cap refused the last 2.
        menu.m_7648_(player, 9);
        menu.m_7648_(player, 9);
        assertEquals(2, menu.f_38839_.get(1).m_7993_().m_41613_());
        assertEquals(2, menu.f_38839_.get(2).m_7993_().m_41613_());
        assertTrue(menu.m_7648_(player, 10).m_41619_());
        assertFalse(menu.f_38839_.get(3).m_5857_(new ItemStack(Items.f_42410_)));
        menu.m_7648_(player, 1);
        assertTrue(menu.f_38839_.get(1).m_7993_().m_41619_());
        assertEquals(4, player.m_150109_().m_8020_(9).m_41613_());
        Entity seat = player.m_20202_();
        hold(Items.f_42385_, 1);
        // Breaking with the pickaxe must also remove the seat and, after one tick, close the open
        // menu.
        Interact.breakBlock(player, POS);
        assertTrue(seat.m_213877_());
        tick(1);
        assertNull(player.f_36096_);
        ItemStack drop = level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).findFirst().orElseThrow();
        NonNullList<ItemStack> kept = NonNullList.m_122780_(9, ItemStack.f_41583_);
        // The drop keeps the grid under BlockEntityTag in the list form ContainerHelper reads. The
        // 2 left in slot 0 plus the 2 in slot 2 sum to 4.
        ContainerHelper.m_18980_(drop.m_41737_("BlockEntityTag"), kept);
        assertEquals(ModBlocks.STONE_BEDPAN.get().m_5456_(), drop.m_41720_());
        assertEquals(4, kept.stream().mapToInt(ItemStack::m_41613_).sum());
        level.m_46597_(POS, ModBlocks.STONE_BEDPAN.get().m_49966_());
        hold(Items.f_41852_, 1);
        Interact.breakBlock(player, POS);
        // The count stays at the one pickaxe drop, so the hand break added no item.
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ItemEntity).count());
    }

    /** A shovel click empties the poop chamber pot into its poop items and reverts it; an empty pot says so. */
    @Test
    void poopChamberPot() {
        level.m_46597_(POS, ModBlocks.POOP_CHAMBER_POT.get().m_49966_());
        ((PoopChamberPotBlockEntity) level.m_7702_(POS)).setPoopCount(3);
        ItemStack shovel = hold(Items.f_42384_, 1);
        useOn(POS);
        assertTrue(is(POS, ModBlocks.CHAMBER_POT.get()));
        assertEquals(3, dropped(ModBlocks.POOP_ITEM.get()));
        assertEquals(3, shovel.m_41773_());
        level.m_46597_(POS, ModBlocks.POOP_CHAMBER_POT.get().m_49966_());
        // A freshly placed pot holds no poops, so the total stays at 3 and the second message is
        // the empty one.
        useOn(POS);
        assertEquals(3, dropped(ModBlocks.POOP_ITEM.get()));
        assertEquals("message.physiology.poop_chamber_pot_cleaned\nmessage.physiology.poop_chamber_pot_empty\n", told(player));
    }

    /** A random tick turns a poop block into level+1 poop items (unless disabled), breaking drops them, a player near poop gets nausea. */
    @Test
    void poopBlocks() {
        level.m_46597_(POS, ModBlocks.POOP_2.get().m_49966_());
        // The finally block restores the switch even if the tick throws, so later tests run with
        // disappearing turned on.
        PhysiologyConfig.COMMON.poopBlockDisappearEnabled.set(false);
        try {
            // A fixed seed makes the random tick's outcome the same on each run.
            level.m_8055_(POS).m_222972_(level, POS, RandomSource.m_216335_(147764));
        } finally {
            PhysiologyConfig.COMMON.poopBlockDisappearEnabled.set(true);
        }
        assertTrue(is(POS, ModBlocks.POOP_2.get()));
        level.m_8055_(POS).m_222972_(level, POS, RandomSource.m_216335_(147764));
        assertTrue(level.m_8055_(POS).m_60795_());
        assertEquals(3, dropped(ModBlocks.POOP_ITEM.get()));
        level.m_46597_(POS, ModBlocks.POOP_4.get().m_49966_());
        Interact.breakBlock(player, POS);
        // Breaking POOP_4 gives level plus one, which is 5 items. Added to the earlier 3, that
        // makes 8.
        assertEquals(8, dropped(ModBlocks.POOP_ITEM.get()));
        level.m_46597_(POS, ModBlocks.POOP_0.get().m_49966_());
        // Random ticks are turned off so the level-0 block cannot turn into items while the player
        // waits near it.
        level.randomTickSpeed = 0;
        player.m_6034_(0.5, 64, 3.5);
        // Ticks in blocks of 500, at most 2500 in all, and stops as soon as the effect appears.
        for (int i = 0; i < 5 && !player.m_21023_(MobEffects.f_19604_); i++) tick(500);
        assertTrue(player.m_21023_(MobEffects.f_19604_));
    }

    /** Placed blocks face away from the player, pit/squat/urinal waterlog in water, a seat vanishes with its block. */
    @Test
    void placementAndSeats() {
        BlockPos east = POS.m_121945_(Direction.EAST);
        // The blocks set under both spots give the placement clicks a face to click on, and the
        // east spot is then filled with water.
        level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(east.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(east, Blocks.f_49990_.m_49966_());
        player.m_6034_(0.5, 64, 3.5);
        hold(ModBlocks.URINAL.get(), 1);
        useOn(POS.m_7495_());
        hold(ModBlocks.PIT_TOILET.get(), 1);
        useOn(east.m_7495_());
        BlockState urinal = level.m_8055_(POS), pit = level.m_8055_(east);
        assertTrue(is(POS, ModBlocks.URINAL.get()) && is(east, ModBlocks.PIT_TOILET.get()));
        // The player stands south of POS at z 3.5, and the urinal ends up facing SOUTH.
        assertEquals(Direction.SOUTH, urinal.m_61143_(BlockStateProperties.f_61374_));
        // The urinal went into an air spot and is not waterlogged, while the pit toilet went into
        // the water and is.
        assertFalse(urinal.m_61143_(BlockStateProperties.f_61362_));
        assertTrue(pit.m_61143_(BlockStateProperties.f_61362_));
        BlockPos pot = POS.m_121945_(Direction.NORTH);
        level.m_46597_(pot, ModBlocks.CHAMBER_POT.get().m_49966_());
        useOn(pot);
        Entity seat = player.m_20202_();
        assertInstanceOf(SeatEntity.class, seat);
        // Replacing the pot's block and ticking once must remove the seat and leave the player
        // riding nothing.
        level.m_46597_(pot, Blocks.f_50016_.m_49966_());
        tick(1);
        assertTrue(seat.m_213877_());
        assertNull(player.m_20202_());
    }

    /** The blocks built with m_60999_ are the mod's blocks in mineable/pickaxe; they drop to a pickaxe only, an oak bedpan drops by hand. */
    @Test
    void pickaxeDrops() {
        Predicate<Block> mod = b -> ForgeRegistries.BLOCKS.getKey(b).m_135827_().equals("physiology");
        // Mod blocks are picked by registry namespace. The set whose default state needs a tool
        // must equal the set tagged with f_144282_.
        Set<Block> needTool = ForgeRegistries.BLOCKS.getValues().stream().filter(mod).filter(b -> b.m_49966_().m_60834_()).collect(Collectors.toSet());
        assertEquals(needTool, ForgeRegistries.BLOCKS.getValues().stream().filter(mod).filter(b -> b.m_49966_().m_204336_(BlockTags.f_144282_)).collect(Collectors.toSet()));
        level.m_46597_(POS, ModBlocks.TOILET.get().m_49966_());
        // These two breaks happen before hold is called. The final counts show the toilet gave
        // nothing here while the oak bedpan dropped.
        Interact.breakBlock(player, POS);
        level.m_46597_(POS, ModBlocks.OAK_BEDPAN.get().m_49966_());
        Interact.breakBlock(player, POS);
        hold(Items.f_42385_, 1);
        level.m_46597_(POS, ModBlocks.TOILET.get().m_49966_());
        Interact.breakBlock(player, POS);
        // The one toilet drop comes from the pickaxe break, and the one oak bedpan drop comes from
        // the earlier break before hold.
        assertEquals(1, dropped(ModBlocks.TOILET.get().m_5456_()));
        assertEquals(1, dropped(ModBlocks.OAK_BEDPAN.get().m_5456_()));
    }

    /** A pee bucket fills a cauldron, a glass bottle scoops a pee bottle, the pee bottle pours back, an empty bucket takes a full cauldron. */
    @Test
    void urineCauldron() {
        level.m_46597_(POS, Blocks.f_50256_.m_49966_());
        hold(ModItems.PEE_BUCKET.get(), 1);
        useOn(POS);
        assertTrue(is(POS, ModBlocks.URINE_CAULDRON.get()));
        // The pee bucket fills the cauldron straight to level 3 and leaves f_42446_ in hand, the
        // same item used later to take the full cauldron back.
        assertEquals(3, level.m_8055_(POS).m_61143_(LayeredCauldronBlock.f_153514_));
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        hold(Items.f_42590_, 1);
        useOn(POS);
        // Scooping lowers the level by one, from 3 to 2, and pouring the pee bottle back raises it
        // to 3 again.
        assertEquals(2, level.m_8055_(POS).m_61143_(LayeredCauldronBlock.f_153514_));
        assertTrue(player.m_21205_().m_150930_(ModItems.PEE_BOTTLE.get()));
        useOn(POS);
        assertEquals(3, level.m_8055_(POS).m_61143_(LayeredCauldronBlock.f_153514_));
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));
        hold(Items.f_42446_, 1);
        useOn(POS);
        // Taking a level-3 cauldron turns it back into the block it started as.
        assertTrue(is(POS, Blocks.f_50256_));
        assertTrue(player.m_21205_().m_150930_(ModItems.PEE_BUCKET.get()));
    }
}
