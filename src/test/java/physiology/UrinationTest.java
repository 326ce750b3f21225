/*
 * Drives urination from end to end on the HostTest harness. Key presses and right-clicks start it
 * and ticks drain the player's urine. The tests then check the refusal messages, particles,
 * sounds, effects, advancements, flushing and cauldron filling. Urine is set with the "physiology
 * set pee <amount> Dev" command. Sound and particle counts read what the level has recorded, so
 * they add up over a whole test. Tests that change shared config values restore them in finally
 * blocks.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import physiology.capability.Gender;
import physiology.config.PhysiologyConfig;
import physiology.event.ModEvents;
import physiology.event.UrinationHandler;
import physiology.init.ModBlocks;
import physiology.init.ModParticles;
import physiology.init.ModSounds;

class UrinationTest extends HostTest {
    /**
     * The client is needed because press sends key input and one check reads urine through
     * client().
     */
    @Override protected boolean withClient() { return true; }

    /**
     * Matches by identity (==) on the sound event and counts every matching play the level has
     * recorded, not just the latest.
     */
    private long sounds(SoundEvent s) {
        return level.sounds.stream().filter(x -> x.sound() == s).count();
    }

    /** N refuses a standing female, leg armour and an empty bladder; then drains one unit per config interval with sound and arc particles; N stops it, standing up interrupts it. */
    @Test void keyStartsAndStops() {
        // The config value is kept so that finally can reset it; it is raised to 4.0 for this test
        // only.
        var rate = PhysiologyConfig.COMMON.urineDrainRate;
        try {
            rate.set(4.0);
            // Each of the three presses follows a change to one condition. A female without
            // m_20260_(true) gets female_crouch_required, then leg armour gives legs_armor_blocks,
            // then bare legs with no urine gives no_urine.
            ModEvents.setGender(player, Gender.FEMALE);
            press(GLFW.GLFW_KEY_N);
            player.m_20260_(true);
            player.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42410_));
            press(GLFW.GLFW_KEY_N);
            player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            press(GLFW.GLFW_KEY_N);
            assertFalse(UrinationHandler.isUrinating(player));
            // All three message keys must appear in this order, each ending in a newline, and no
            // other messages may appear.
            assertEquals("message.physiology.female_crouch_required\nmessage.physiology.legs_armor_blocks\nmessage.physiology.no_urine\n", told(player));
            server.runCommand("physiology set pee 5 Dev");
            press(GLFW.GLFW_KEY_N);
            // Traced with 5 units at rate 4.0: after 4 ticks nothing has drained yet, and the
            // fifth tick takes urine from 5 to 4.
            tick(4);
            assertEquals(5f, ModEvents.getUrine(player));
            // The count is written as 4 * 16 for the 4 ticks run. Only yellow particles with y
            // strictly between -0.36 and 0.55 and z within 1e-6 of -0.2 are counted, so particles
            // outside that window do not affect it.
            assertEquals(4 * 16, level.particles.stream().filter(p -> p.type() == ModParticles.YELLOW_PARTICLE.get()
                    && p.y() < 0.55 && p.y() > -0.36 && Math.abs(p.z() + 0.2) < 1e-6).count());
            tick(1);
            // This reads the value through client().f_91074_ instead of player, so the drop to 4
            // is checked through the client object as well.
            assertEquals(4f, ModEvents.getUrine(client().f_91074_));
            assertEquals(1, sounds(SoundEvents.f_12540_));
            // The second N press stops urination. The following press restarts it, and
            // m_20260_(false) must end it again within the 20 ticks, leaving urine at 4.
            press(GLFW.GLFW_KEY_N);
            assertFalse(UrinationHandler.isUrinating(player));
            press(GLFW.GLFW_KEY_N);
            player.m_20260_(false);
            tick(20);
            assertFalse(UrinationHandler.isUrinating(player));
            assertEquals(4f, ModEvents.getUrine(player));
            // Neither stop counts as a natural finish, so first_pee is still not granted.
            assertFalse(has("first_pee"));
        } finally {
            // Because this runs in finally, a failed assertion still leaves the rate at 3.0 for
            // the other tests.
            rate.set(3.0);
        }
    }

    /** A natural finish grants first_pee, Speed II only above 41, and flushes on an open toilet or squat toilet but not on bare ground. */
    @Test void finish() {
        BlockPos toilet = new BlockPos(0, 0, 1);
        level.m_46597_(toilet, ModBlocks.OPEN_TOILET.get().m_49966_());
        // useOn is applied to the open toilet before urinating; the flush count of 1 below shows
        // that finishing there plays TOILET_FLUSHING once.
        useOn(toilet);
        server.runCommand("physiology set pee 41 Dev");
        press(GLFW.GLFW_KEY_N);
        // Each unit takes 6 ticks here, so 41 units are fully drained and the stream ends
        // naturally.
        tick(41 * 6);
        assertFalse(UrinationHandler.isUrinating(player));
        assertTrue(has("first_pee"));
        // 41 is the limit and does not give the f_19596_ effect; 42 below is one above it and
        // does, with the m_19564_ value 1 that the test's description calls Speed II.
        assertFalse(player.m_21023_(MobEffects.f_19596_));
        assertEquals(1, sounds(ModSounds.TOILET_FLUSHING.get()));
        player.m_8127_();
        // The squat toilet is placed at the player's own m_20183_ position.
        level.m_46597_(player.m_20183_(), ModBlocks.SQUAT_TOILET.get().m_49966_());
        server.runCommand("physiology set pee 42 Dev");
        press(GLFW.GLFW_KEY_N);
        tick(42 * 6);
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        // The count of 2 includes the first flush, because recorded sounds add up over the whole
        // test.
        assertEquals(2, sounds(ModSounds.TOILET_FLUSHING.get()));
        // On f_50016_ the single unit still drains to 0 within 6 ticks, but the flush count stays
        // at 2, so bare ground never flushes.
        level.m_46597_(player.m_20183_(), Blocks.f_50016_.m_49966_());
        server.runCommand("physiology set pee 1 Dev");
        press(GLFW.GLFW_KEY_N);
        tick(6);
        assertEquals(0f, ModEvents.getUrine(player));
        assertEquals(2, sounds(ModSounds.TOILET_FLUSHING.get()));
    }

    /** A male stream hitting a cauldron turns it into a urine cauldron at level 1 and raises it to 3. */
    @Test void fillsCauldron() {
        ModEvents.setGender(player, Gender.MALE);
        BlockPos cauldron = new BlockPos(0, 0, 1);
        level.m_46597_(cauldron, Blocks.f_50256_.m_49966_());
        // The pitch of 30 set here aims the male stream at the cauldron placed at (0, 0, 1).
        player.m_146926_(30);
        server.runCommand("physiology set pee 50 Dev");
        press(GLFW.GLFW_KEY_N);
        tick(100);
        // After 100 ticks the plain cauldron must have become the URINE_CAULDRON block at level 1.
        assertSame(ModBlocks.URINE_CAULDRON.get(), level.m_8055_(cauldron).m_60734_());
        assertEquals(1, level.m_8055_(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));
        // No press follows this command, so the stream started earlier must still be running; in a
        // further 200 ticks it raises the level from 1 to 3.
        server.runCommand("physiology set pee 50 Dev");
        tick(100 * 2);
        assertEquals(3, level.m_8055_(cauldron).m_61143_(LayeredCauldronBlock.f_153514_));
    }

    /** Right-clicking the urinal one stands in starts urination, which flushes at the end; a female is refused. */
    @Test void urinal() {
        BlockPos urinal = player.m_20183_();
        level.m_46597_(urinal, ModBlocks.URINAL.get().m_49966_());
        server.runCommand("physiology set pee 2 Dev");
        ModEvents.setGender(player, Gender.FEMALE);
        // A female using the urinal is refused with urinal_female_blocked and does not start
        // urinating.
        useOn(urinal);
        assertFalse(UrinationHandler.isUrinating(player));
        assertEquals("message.physiology.urinal_female_blocked\n", told(player));
        ModEvents.setGender(player, Gender.MALE);
        useOn(urinal);
        assertTrue(UrinationHandler.isUrinating(player));
        // The 2 units set earlier drain within 14 ticks, and ending at the urinal plays one flush.
        tick(14);
        assertFalse(UrinationHandler.isUrinating(player));
        assertEquals(1, sounds(ModSounds.TOILET_FLUSHING.get()));
    }
}
