/*
 * Tests how the mod's items behave when Dev uses them, when dispensers fire them, and when they
 * are dropped or eaten, checking the resulting blocks, stacks, effects, messages and advancements.
 * Most tests act on POS at height 64 or its neighbours. stoneBelow gives placements a block to be
 * used on, and dispenser() builds a loaded dispenser facing a given way and fires it once by
 * calling dispense on the block directly. Config changes are undone in finally blocks.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.Test;
import physiology.capability.Gender;
import physiology.client.gui.GridMenuScreen;
import physiology.config.PhysiologyConfig;
import physiology.entity.PoopProjectile;
import physiology.event.ModEvents;
import physiology.init.ModBlocks;
import physiology.init.ModEffects;
import physiology.init.ModItems;
import physiology.menu.PaperBoxMenu;
import standin.Interact;

class ItemsTest extends HostTest {
    @Override protected boolean withClient() { return true; }

    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    private Inventory inv() {
        return player.m_150109_();
    }

    /**
     * Puts Blocks.f_50069_ under each position, so an item used on that block's top face places at
     * the position itself.
     */
    private void stoneBelow(BlockPos... at) {
        for (BlockPos p : at) level.m_46597_(p.m_7495_(), Blocks.f_50069_.m_49966_());
    }

    private DispenserBlockEntity dispenser(BlockPos d, Direction facing, ItemStack load) {
        // The facing property is set before slot 0 is loaded, and dispense is called once on the
        // block, so callers see the result of one shot.
        level.m_46597_(d, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, facing));
        DispenserBlockEntity be = (DispenserBlockEntity) level.m_7702_(d);
        be.m_6836_(0, load);
        ((DispenserBlock) Blocks.f_50061_).dispense(level, d);
        return be;
    }

    /** A urine pot grows crops (beetroot by its own age), cane and wart one step per use, refuses with messages, refills for 4 urine, shows uses left. */
    @Test
    void urinePot() {
        // The pot is kept as a reference so its m_41773_ value can be read as uses are spent.
        ItemStack pot = hold(ModItems.LEATHER_URINE_POT.get(), 1);
        level.m_46597_(POS, Blocks.f_50092_.m_49966_());
        // On this crop one use raises f_52244_ from 0 to 1.
        useOn(POS);
        assertEquals(1, level.m_8055_(POS).m_61143_(CropBlock.f_52244_));
        level.m_46597_(POS, Blocks.f_50444_.m_49966_());
        useOn(POS);
        // This block has its own age property f_61407_, which rises to 1.
        assertEquals(1, level.m_8055_(POS).m_61143_(BlockStateProperties.f_61407_));
        level.m_46597_(POS, Blocks.f_50130_.m_49966_());
        useOn(POS);
        // Here growth adds a block on top; the second use on it is refused with cannot_grow.
        assertTrue(level.m_8055_(POS.m_7494_()).m_60713_(Blocks.f_50130_));
        useOn(POS);
        // At f_54967_ 3 the use is refused with already_fully_grown.
        level.m_46597_(POS, Blocks.f_50200_.m_49966_().m_61124_(NetherWartBlock.f_54967_, 3));
        useOn(POS);
        // Only the three grows count: m_41773_ is 3, and the two refusals cost nothing.
        assertEquals(3, pot.m_41773_());
        // At m_41721_(8) the pot is spent: using it on a block gives pot_broken, and the plain use
        // with 0 urine gives not_enough_urine.
        pot.m_41721_(8);
        useOn(POS);
        Interact.useItem(player, MAIN);
        ModEvents.setUrine(player, 10);
        player.m_20260_(true);
        // Sneaking with 10 urine repairs the pot: m_41773_ drops from 8 to 7 and urine from 10 to
        // 6.
        useOn(POS);
        assertEquals(7, pot.m_41773_());
        assertEquals(6f, ModEvents.getUrine(player));
        assertTrue(has("use_urine_pot"));
        assertEquals("message.physiology.crop_grown\nmessage.physiology.crop_grown\nmessage.physiology.crop_grown\nmessage.physiology.cannot_grow\n"
                + "message.physiology.already_fully_grown\nmessage.physiology.pot_broken\nmessage.physiology.not_enough_urine\n"
                + "message.physiology.pot_repaired\n", told(player));
        List<Component> tip = new ArrayList<>();
        pot.m_41720_().m_7373_(pot, level, tip, TooltipFlag.f_256752_);
        // The tooltip's 1 and 8 match 8 - 7 = 1 use left out of 8.
        assertEquals("item.physiology.urine_pot.tooltip [1, 8]", tip.get(0).getString());
    }

    /** Sneak-using a glass bottle with 5 or more urine gives a pee bottle for 5 urine, else a refusal. */
    @Test
    void peeBottle() {
        // 7 urine covers one bottle: the first sneak-use leaves 2, and the second is refused with
        // no_urine.
        ModEvents.setUrine(player, 7);
        ItemStack bottles = hold(Items.f_42590_, 2);
        player.m_20260_(true);
        Interact.useItem(player, MAIN);
        Interact.useItem(player, MAIN);
        assertEquals(2f, ModEvents.getUrine(player));
        assertEquals(1, bottles.m_41613_());
        // One glass bottle is still held, so the pee bottle goes to inventory slot 1.
        assertTrue(inv().m_8020_(1).m_150930_(ModItems.PEE_BOTTLE.get()));
        assertEquals("message.physiology.no_urine\n", told(player));
    }

    /** A pee bucket places urine where the player looks; a dispenser places urine and keeps an empty bucket. */
    @Test
    void peeBucket() {
        stoneBelow(POS);
        // Dev stands three blocks away along z at the same height; using the top face of the block
        // under POS places urine at POS.
        player.m_6034_(0.5, 64, 3.5);
        hold(ModItems.PEE_BUCKET.get(), 1);
        useOn(POS.m_7495_());
        assertEquals(ModBlocks.URINE_BLOCK.get(), level.m_8055_(POS).m_60734_());
        // The held pee bucket turns into Items.f_42446_.
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        BlockPos d = new BlockPos(5, 64, 0);
        // The dispenser faces up, so urine goes to the block above it and slot 0 keeps
        // Items.f_42446_.
        DispenserBlockEntity be = dispenser(d, Direction.UP, new ItemStack(ModItems.PEE_BUCKET.get()));
        assertEquals(ModBlocks.URINE_BLOCK.get(), level.m_8055_(d.m_7494_()).m_60734_());
        assertTrue(be.m_8020_(0).m_150930_(Items.f_42446_));
    }

    /** A leaf used with stench removes it, turns one leaf dirty and hurts by rough_clean; used on a stinking player it cleans them. */
    @Test
    void cleansing() {
        ServerPlayer other = server.login("Other");
        player.m_7292_(new MobEffectInstance(ModEffects.STENCH.get(), 600));
        ItemStack leaves = hold(ModItems.LEAF.get(), 2);
        // Using one of two leaves with stench on costs one leaf, puts a dirty leaf in slot 1 and
        // deals 1 damage of type physiology.rough_clean.
        Interact.useItem(player, MAIN);
        assertFalse(player.m_21023_(ModEffects.STENCH.get()));
        assertEquals(1, leaves.m_41613_());
        assertTrue(inv().m_8020_(1).m_150930_(ModItems.DIRTY_LEAF.get()));
        assertEquals(player.m_21233_() - 1, player.m_21223_());
        assertEquals("physiology.rough_clean", player.lastDamageSource.m_19385_());
        assertTrue(has("clean_yourself") && has("rough_clean"));
        // The first use on Other, who has no stench, is refused with target_no_stench and keeps
        // the leaf; the second, after stench is added, cleans Other and turns Dev's last leaf
        // dirty.
        Interact.useItemOnEntity(player, MAIN, other);
        other.m_7292_(new MobEffectInstance(ModEffects.STENCH.get(), 600));
        Interact.useItemOnEntity(player, MAIN, other);
        assertFalse(other.m_21023_(ModEffects.STENCH.get()));
        assertTrue(player.m_21205_().m_150930_(ModItems.DIRTY_LEAF.get()));
        assertTrue(has("help_other"));
        // Each player gets their own message naming the other.
        assertEquals("message.physiology.target_no_stench [Other]\nmessage.physiology.cleaned_other [Other]\n", told(player));
        assertEquals("message.physiology.cleaned_by [Dev]\n", told(other));
    }

    /** A dirty item on water or a water cauldron (one level less), or with a water bottle in the off hand, comes back clean; dirty items in water turn clean. */
    @Test
    void washing() {
        BlockPos cauldron = POS.m_121945_(Direction.EAST);
        // POS holds Blocks.f_49990_ and the cauldron to the east holds Blocks.f_152476_; both are
        // washing places.
        level.m_46597_(POS, Blocks.f_49990_.m_49966_());
        level.m_46597_(cauldron, Blocks.f_152476_.m_49966_());
        hold(ModItems.DIRTY_LEAF.get(), 1);
        useOn(POS);
        assertTrue(player.m_21205_().m_150930_(ModItems.LEAF.get()));
        // Of two dirty rocks one is washed and goes to slot 1, and the cauldron becomes
        // Blocks.f_50256_.
        hold(ModItems.DIRTY_ROCK.get(), 2);
        useOn(cauldron);
        assertTrue(inv().m_8020_(1).m_150930_(ModItems.ROCK.get()));
        assertEquals(Blocks.f_50256_, level.m_8055_(cauldron).m_60734_());
        hold(ModItems.DIRTY_FABRIC.get(), 1);
        // The off hand gets a potion stack made by PotionUtils with Potions.f_43599_; washing with
        // it leaves a glass bottle in slot 2.
        player.m_21008_(InteractionHand.OFF_HAND, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        Interact.useItem(player, MAIN);
        assertTrue(player.m_21205_().m_150930_(ModItems.FABRIC.get()));
        assertTrue(inv().m_8020_(2).m_150930_(Items.f_42590_));
        // The bark is dropped just above POS so it lies in that block; within 10 ticks all 3 items
        // turn clean together.
        ItemEntity bark = new ItemEntity(level, 0.5, 64.2, 0.5, new ItemStack(ModItems.DIRTY_TREE_BARK.get(), 3));
        level.m_7967_(bark);
        tick(10);
        assertTrue(bark.m_32055_().m_150930_(ModItems.TREE_BARK.get()));
        assertEquals(3, bark.m_32055_().m_41613_());
    }

    /** Eating dry shit uses it up and grants eat_dry_shit. */
    @Test
    void dryShit() {
        hold(ModItems.DRY_SHIT.get(), 2);
        // finishUsingItem returns the held stack, one smaller after eating.
        assertEquals(1, Interact.finishUsingItem(player, MAIN).m_41613_());
        assertTrue(has("eat_dry_shit"));
    }

    /** A gender potion sets the gender and grants gender_change when enabled, and always gives the bottle back. */
    @Test
    void genderPotion() {
        hold(ModItems.GENDER_CHANGE_FEMALE.get(), 1);
        assertTrue(Interact.finishUsingItem(player, MAIN).m_150930_(Items.f_42590_));
        assertEquals(Gender.FEMALE, ModEvents.getGender(player));
        assertTrue(has("gender_change"));
        // With the potion disabled the bottle still comes back but the gender stays FEMALE;
        // finally re-enables it for other tests.
        PhysiologyConfig.COMMON.genderChangePotionEnabled.set(false);
        try {
            hold(ModItems.GENDER_CHANGE_MALE.get(), 1);
            assertTrue(Interact.finishUsingItem(player, MAIN).m_150930_(Items.f_42590_));
        } finally {
            PhysiologyConfig.COMMON.genderChangePotionEnabled.set(true);
        }
        assertEquals(Gender.FEMALE, ModEvents.getGender(player));
    }

    /** Using a paper box opens its menu and on the client its screen over the box's papers; only papers shift-click in, the contents stay in the box, and the menu closes once the box leaves the hand. */
    @Test
    void paperBox() {
        hold(ModItems.PAPER_BOX.get(), 1);
        Interact.useItem(player, MAIN);
        PaperBoxMenu menu = assertInstanceOf(PaperBoxMenu.class, player.f_36096_);
        // Slot 9 holds 5 toilet paper and slot 10 holds Items.f_42410_, as quick-move sources.
        inv().f_35974_.set(9, new ItemStack(ModItems.TOILET_PAPER.get(), 5));
        inv().f_35974_.set(10, new ItemStack(Items.f_42410_));
        // Quick-moving slot 9 moves the papers into the box and empties slot 9; slot 10 gives an
        // empty result, and the box's slot 1 refuses that item too.
        menu.m_7648_(player, 9);
        assertTrue(menu.m_7648_(player, 10).m_41619_());
        assertFalse(menu.f_38839_.get(1).m_5857_(new ItemStack(Items.f_42410_)));
        assertTrue(inv().m_8020_(9).m_41619_());
        // After m_6915_ a second use opens the client screen, whose menu has 45 slots with the 5
        // papers in slot 0, so they stayed in the box.
        player.m_6915_();
        Interact.useItem(player, MAIN);
        PaperBoxMenu shown = assertInstanceOf(PaperBoxMenu.class, assertInstanceOf(GridMenuScreen.class, client().f_91080_).m_6262_());
        assertEquals(45, shown.f_38839_.size());
        ItemStack kept = shown.f_38839_.get(0).m_7993_();
        assertTrue(kept.m_150930_(ModItems.TOILET_PAPER.get()));
        assertEquals(5, kept.m_41613_());
        // Removing one item from the selected slot takes the box out of the hand; one tick later
        // Dev has no open menu.
        inv().m_7407_(inv().f_35977_, 1);
        tick(1);
        assertNull(player.f_36096_);
    }

    /** A poop item places a poop block; a dispenser shoots a PoopProjectile that gives nausea to what it hits. */
    @Test
    void poopItem() {
        stoneBelow(POS);
        hold(ModBlocks.POOP_ITEM.get(), 1);
        useOn(POS.m_7495_());
        // Placed on top of the block under POS, the item becomes POOP_0 at POS.
        assertEquals(ModBlocks.POOP_0.get(), level.m_8055_(POS).m_60734_());
        ServerPlayer target = server.login("Target");
        // Target stands two blocks east of the east-facing dispenser at x 10, in the line of its
        // shot.
        target.m_6034_(12.5, 64, 0.5);
        DispenserBlockEntity be = dispenser(new BlockPos(10, 64, 0), Direction.EAST, new ItemStack(ModBlocks.POOP_ITEM.get(), 2));
        // One of the two loaded items is fired; after one tick Target has f_19604_ and no
        // PoopProjectile remains.
        assertEquals(1, be.m_8020_(0).m_41613_());
        tick(1);
        assertTrue(target.m_21023_(MobEffects.f_19604_));
        assertTrue(level.entities.stream().noneMatch(e -> e instanceof PoopProjectile));
    }

    /** The urine cauldron item places its cauldron at the stored UrineLevel, or at 1 without one. */
    @Test
    void urineCauldronItem() {
        BlockPos east = POS.m_121945_(Direction.EAST);
        stoneBelow(POS, east);
        // m_41784_ gives the first stack a tag with UrineLevel 2; the second stack has no tag.
        hold(ModBlocks.URINE_CAULDRON.get(), 1).m_41784_().m_128405_("UrineLevel", 2);
        useOn(POS.m_7495_());
        hold(ModBlocks.URINE_CAULDRON.get(), 1);
        useOn(east.m_7495_());
        // The tagged placement gets level 2 and the untagged one gets 1, and both are
        // URINE_CAULDRON blocks.
        assertEquals(2, level.m_8055_(POS).m_61143_(LayeredCauldronBlock.f_153514_));
        assertEquals(1, level.m_8055_(east).m_61143_(LayeredCauldronBlock.f_153514_));
        assertEquals(ModBlocks.URINE_CAULDRON.get(), level.m_8055_(east).m_60734_());
    }
}
