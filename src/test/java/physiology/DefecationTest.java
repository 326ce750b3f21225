/*
 * Exercises defecation sessions. P on the client key mapping starts a session or, pressed again,
 * forces it; server ticks then drain stool, and the finish decides the rewards and where the poop
 * lands. feet, below and seat are the fixed positions every test writes blocks to, and clear()
 * resets them between cases within a test. poop(n) is a set plus two presses and ends at once for
 * n up to 5, while drain(n) presses once and waits n*10 ticks, Dev's pace of one unit per 10 ticks
 * as measured in drainPace. poopIn counts poop items in any container, which the destination
 * checks compare with what fill() put there.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import physiology.block.entity.BedpanBlockEntity;
import physiology.block.entity.PoopChamberPotBlockEntity;
import physiology.capability.Gender;
import physiology.config.PhysiologyConfig;
import physiology.event.DefecationHandler;
import physiology.event.ModEvents;
import physiology.init.ModBlocks;
import physiology.init.ModEffects;
import physiology.init.ModSounds;

class DefecationTest extends HostTest {
    @Override protected boolean withClient() { return true; }

    /**
     * seat is one block beside feet and holds the blocks sit() uses; below is directly under feet.
     */
    private final BlockPos feet = new BlockPos(0, 0, 0), below = feet.m_7495_(), seat = new BlockPos(0, 0, 1);

    private static int poopIn(Container c) {
        int n = 0;
        // Stacks of other items are ignored; the counts of matching stacks are summed over all
        // slots.
        for (int i = 0; i < c.m_6643_(); i++) if (c.m_8020_(i).m_41720_() == ModBlocks.POOP_ITEM.get()) n += c.m_8020_(i).m_41613_();
        return n;
    }

    /**
     * Places the block, then uses it with m_20260_(false); using the block is how every seated
     * case begins.
     */
    private void sit(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        player.m_20260_(false);
        useOn(pos);
    }

    /**
     * The second press forces the session: from 10 the force leaves 5 (see force), so any n up to
     * 5 ends at once.
     */
    private void poop(int stool) {
        server.runCommand("physiology set poop " + stool + " Dev");
        press(GLFW.GLFW_KEY_P);
        press(GLFW.GLFW_KEY_P);
    }

    /**
     * Waits n*10 ticks, just enough at Dev's pace of one unit per 10 ticks for the whole amount to
     * drain without forcing.
     */
    private void drain(int stool) {
        server.runCommand("physiology set poop " + stool + " Dev");
        press(GLFW.GLFW_KEY_P);
        tick(stool * 10);
    }

    /** Fills every slot with 64 poop, the first with this many. */
    private static void fill(Container c, int first) {
        for (int i = 0; i < c.m_6643_(); i++) c.m_6836_(i, new ItemStack(ModBlocks.POOP_ITEM.get(), i == 0 ? first : 64));
    }

    /**
     * Runs m_8127_ and m_20260_(true), empties all four positions and ticks once, so the next case
     * starts with nothing at the feet, above them, below or at the seat.
     */
    private void clear() {
        player.m_8127_();
        player.m_20260_(true);
        Stream.of(feet, feet.m_7494_(), below, seat).forEach(p -> level.m_46597_(p, Blocks.f_50016_.m_49966_()));
        tick(1);
    }

    /** P walks startDefecating's refusals in order, then starts. */
    @Test void startRefusals() {
        // require is switched back off in finally, or every later refusal in this test would stop
        // at require_container.
        var require = PhysiologyConfig.COMMON.requireContainerForPoop;
        try {
            require.set(true);
            press(GLFW.GLFW_KEY_P);
        } finally {
            require.set(false);
        }
        // Stool is still 0 here, as a fresh login queries as 0.0, so every refusal before no_stool
        // is checked ahead of the stool amount.
        player.m_36324_().m_38705_(2);
        press(GLFW.GLFW_KEY_P);
        player.m_36324_().m_38705_(20);
        // A used squat toilet at the feet refuses; the seated blocks in the loop refuse the same
        // way once they are used.
        level.m_46597_(feet, ModBlocks.POOP_SQUAT_TOILET.get().m_49966_());
        press(GLFW.GLFW_KEY_P);
        clear();
        for (Block b : List.of(ModBlocks.POOP_TOILET.get(), ModBlocks.POOP_CHAMBER_POT.get())) {
            sit(seat, b);
            press(GLFW.GLFW_KEY_P);
            clear();
        }
        sit(seat, ModBlocks.OAK_BEDPAN.get());
        Container bedpan = (Container) level.m_7702_(seat);
        // Every bedpan slot is filled to 64, leaving no room, so 5 stool is refused with
        // bedpan_full.
        fill(bedpan, 64);
        server.runCommand("physiology set poop 5 Dev");
        press(GLFW.GLFW_KEY_P);
        clear();
        // With m_20260_(false) P gives sneak_required; Items.f_42410_ in the LEGS slot then gives
        // legs_armor_blocks.
        player.m_20260_(false);
        press(GLFW.GLFW_KEY_P);
        player.m_20260_(true);
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42410_));
        press(GLFW.GLFW_KEY_P);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        server.runCommand("physiology set poop 0 Dev");
        press(GLFW.GLFW_KEY_P);
        assertFalse(DefecationHandler.isDefecating(player));
        // Each refusal appears exactly once and in this order, so each condition stops the start
        // on its own and none carried over into the next case.
        assertEquals(Stream.of("require_container", "too_hungry_to_poop", "poop_squat_toilet_blocked", "poop_toilet_blocked",
                "poop_chamber_pot_blocked", "bedpan_full", "sneak_required", "legs_armor_blocks", "no_stool")
                .map(k -> "message.physiology." + k + "\n").reduce("", String::concat), told(player));
        // With every blocker removed, 3 stool is enough to start.
        server.runCommand("physiology set poop 3 Dev");
        press(GLFW.GLFW_KEY_P);
        assertTrue(DefecationHandler.isDefecating(player));
    }

    /** Stool drains one unit per interval of the config rate, slower for a female or a hungry player, faster with diarrhea. */
    @Test void drainPace() {
        // Three extra players carry one modifier each; Dev has none and is the baseline.
        ServerPlayer female = server.login("Alex"), sick = server.login("Bo"), hungry = server.login("Cy");
        ModEvents.setGender(female, Gender.FEMALE);
        sick.m_7292_(new MobEffectInstance(ModEffects.DIARRHEA.get(), 2400));
        hungry.m_36324_().m_38705_(5);
        List<ServerPlayer> all = List.of(player, female, sick, hungry);
        for (ServerPlayer p : all) {
            server.runCommand("physiology set poop 10 " + p.m_7755_().getString());
            p.m_20260_(true);
        }
        // P only starts Dev's session because it acts for the client player; the other three are
        // started on the server directly.
        press(GLFW.GLFW_KEY_P);
        all.subList(1, 4).forEach(DefecationHandler::startDefecating);
        tick(30);
        // After 30 ticks from 10: Dev has 7 (one unit per 10 ticks), the female and the hungry
        // player 8 (two units each), and the diarrhea player 4 (six units).
        assertEquals(List.of(7f, 8f, 4f, 8f), all.stream().map(ModEvents::getStool).toList());
    }

    /** P again pushes out the rest when it is under forceReduceAmount, else forceReduceAmount, and a cooldown then refuses and pauses draining. */
    @Test void force() {
        player.m_20260_(true);
        // 3 is under the force amount, so the second press inside poop() ends the session at once
        // and grants first_poop.
        poop(3);
        assertFalse(DefecationHandler.isDefecating(player));
        assertTrue(has("first_poop"));
        server.runCommand("physiology set poop 10 Dev");
        // From 10 the force takes 5, and Dev's client shows the 5 that are left.
        press(GLFW.GLFW_KEY_P);
        press(GLFW.GLFW_KEY_P);
        assertEquals(5f, ModEvents.getStool(client().f_91074_));
        // A third press falls in the cooldown; during the next 20 ticks, which would drain 2 units
        // at the normal pace, the stool stays at 5.
        press(GLFW.GLFW_KEY_P);
        tick(20);
        assertEquals(5f, ModEvents.getStool(player));
        // The pattern accepts 2 or 3 as the remaining seconds in each of the two cooldown
        // messages.
        assertTrue(told(player).matches("(?s)message.physiology.force_finish\nmessage.physiology.force_used\n(message.physiology.force_cooldown \\[[23]\\]\n){2}"), told(player));
    }

    /** Rewards by amount, the diarrhea penalty, stench and fart, and a poop block by amount at the feet, above, or items when there is no room. */
    @Test void finishRewards() {
        player.m_20260_(true);
        server.runCommand("physiology set poop 45 Dev");
        press(GLFW.GLFW_KEY_P);
        // 45 units at one per 10 ticks drain in 450 ticks, so the session ends without a force.
        tick(45 * 10);
        assertFalse(DefecationHandler.isDefecating(player));
        // From 45 units come f_19596_ at amplifier 1, f_19604_, stench, exactly one fart sound,
        // and POOP_4 at the feet.
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19604_));
        assertTrue(player.m_21023_(ModEffects.STENCH.get()));
        assertEquals(1, level.sounds.stream().filter(s -> s.sound() == ModSounds.FART.get()).count());
        assertSame(ModBlocks.POOP_4.get(), level.m_8055_(feet).m_60734_());
        // m_21219_ runs before diarrhea is added, so the effects checked next come from this round
        // only.
        player.m_21219_();
        player.m_7292_(new MobEffectInstance(ModEffects.DIARRHEA.get(), 2400));
        server.runCommand("physiology set poop 12 Dev");
        press(GLFW.GLFW_KEY_P);
        // With diarrhea 12 units need only 12 * 5 ticks (one per 5); the penalty gives f_19596_ a
        // duration of 300 and adds two more effects.
        tick(12 * 5);
        assertEquals(300, player.m_21124_(MobEffects.f_19596_).m_19557_());
        assertTrue(player.m_21023_(MobEffects.f_19613_) && player.m_21023_(MobEffects.f_19597_));
        // The feet still hold POOP_4, so the new POOP_1 goes one block above.
        assertSame(ModBlocks.POOP_1.get(), level.m_8055_(feet.m_7494_()).m_60734_());
        // With Blocks.f_50069_ below and both the feet and the block above taken, 5 units arrive
        // as one poop item in Dev's inventory.
        level.m_46597_(below, Blocks.f_50069_.m_49966_());
        poop(5);
        assertEquals(1, poopIn(player.m_150109_()));
    }

    /** Where the poop goes, one kind of place after another, and poop_master at the twelfth kind. */
    @Test void destinations() {
        player.m_20260_(true);
        // Each kind of place below or at the feet is tried in turn with clear() between; the first
        // use of each grants an advancement, and all are checked at the end.
        level.m_46597_(below, Blocks.f_50715_.m_49966_());
        poop(5);
        // 5 units raise the property f_61419_ of the block below to 1.
        assertEquals(1, level.m_8055_(below).m_61143_(BlockStateProperties.f_61419_));
        clear();
        level.m_46597_(feet, Blocks.f_50255_.m_49966_());
        poop(5);
        BrewingStandBlockEntity brew = (BrewingStandBlockEntity) level.m_7702_(feet);
        // The brewing stand at the feet takes one poop into slot 3.
        assertEquals(1, brew.m_8020_(3).m_41613_());
        // fill gives slot 0 63 and the rest 64, then slot 3 is cut to 63: 63 + 63 + 3*64 = 318 in
        // all.
        fill(brew, 63);
        brew.m_8020_(3).m_41774_(1);
        drain(25);
        // The total is still 318, so the stand took none of the 25 units and they became POOP_2
        // above the feet.
        assertEquals(63 + 63 + 3 * 64, poopIn(brew));
        assertSame(ModBlocks.POOP_2.get(), level.m_8055_(feet.m_7494_()).m_60734_());
        clear();
        // Each of these two states at the feet absorbs the poop: the block is unchanged and the
        // space above stays empty.
        for (BlockState s : List.of(Blocks.f_152477_.m_49966_(), ModBlocks.PIT_TOILET.get().m_49966_())) {
            level.m_46597_(feet, s);
            poop(5);
            assertSame(s, level.m_8055_(feet));
            assertTrue(level.m_8055_(feet.m_7494_()).m_60795_());
            clear();
        }
        // With Blocks.f_50258_ below, nothing is placed at the feet either.
        level.m_46597_(below, Blocks.f_50258_.m_49966_());
        poop(5);
        assertTrue(level.m_8055_(feet).m_60795_());
        clear();
        // Unused toilets turn into their used forms: the squat toilet at the feet, and the open
        // toilet at the seat after it is used.
        level.m_46597_(feet, ModBlocks.SQUAT_TOILET.get().m_49966_());
        poop(5);
        assertSame(ModBlocks.POOP_SQUAT_TOILET.get(), level.m_8055_(feet).m_60734_());
        clear();
        sit(seat, ModBlocks.OPEN_TOILET.get());
        poop(5);
        assertSame(ModBlocks.POOP_TOILET.get(), level.m_8055_(seat).m_60734_());
        clear();
        sit(seat, ModBlocks.CHAMBER_POT.get());
        drain(25);
        // 25 units in a chamber pot leave a poop count of 3.
        assertEquals(3, ((PoopChamberPotBlockEntity) level.m_7702_(seat)).getPoopCount());
        clear();
        sit(seat, ModBlocks.OAK_BEDPAN.get());
        poop(5);
        BedpanBlockEntity pan = (BedpanBlockEntity) level.m_7702_(seat);
        assertEquals(1, poopIn(pan));
        // Slot 0 is filled to one under the pan's slot limit and the others to 64; inPan records
        // the total before the session.
        fill(pan, pan.getSlotMaxStackSize() - 1);
        int inPan = poopIn(pan);
        server.runCommand("physiology set poop 25 Dev");
        // This session is started on the server directly with true instead of through P.
        DefecationHandler.startDefecating(player, true);
        tick(25 * 10);
        // The pan total is unchanged, so the 25 units became POOP_2 at the feet instead.
        assertEquals(inPan, poopIn(pan));
        assertSame(ModBlocks.POOP_2.get(), level.m_8055_(feet).m_60734_());
        clear();
        for (Block b : List.of(Blocks.f_50332_, Blocks.f_50618_, Blocks.f_50619_)) {
            // poop_master is still missing before each of these three containers below, so only
            // the last new kind grants it.
            assertFalse(has("poop_master"));
            level.m_46597_(below, b.m_49966_());
            poop(5);
            // Each of the three container blocks below takes exactly one item from 5 units.
            assertEquals(1, poopIn((Container) level.m_7702_(below)));
            clear();
        }
        level.m_46597_(below, Blocks.f_50332_.m_49966_());
        // Slot 0 at 63 and four slots at 64 make 63 + 4*64; the total afterward is the same, so
        // the 25 units went to POOP_2 at the feet.
        fill((Container) level.m_7702_(below), 63);
        drain(25);
        assertEquals(63 + 4 * 64, poopIn((Container) level.m_7702_(below)));
        assertSame(ModBlocks.POOP_2.get(), level.m_8055_(feet).m_60734_());
        // poop_10 is checked alongside the kind advancements, all only after every case has run.
        for (String a : List.of("composter_poop", "brewing_poop", "lava_poop", "end_poop", "poop_on_toilet", "dropper_poop", "barrel_poop", "smoker_poop", "poop_10", "poop_master"))
            assertTrue(has(a), a);
    }
}
