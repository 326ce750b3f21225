/*
 * Checks how urine and stool levels change with time, food and drink. It also checks how crossing
 * thresholds brings messages, advancements and incontinence effects, and how the values reach the
 * client. A client is attached so several checks can read the local player's copy. Config values
 * changed by a test are set back in finally blocks.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import physiology.capability.Gender;
import physiology.client.gui.GenderSelectionScreen;
import physiology.config.PhysiologyConfig;
import physiology.event.DefecationHandler;
import physiology.event.ModEvents;
import physiology.event.UrinationHandler;
import physiology.init.ModEffects;
import standin.Interact;

class BodyStatsTest extends HostTest {
    @Override protected boolean withClient() { return true; }

    private void consume(Item item) {
        hold(item, 1);
        // The player's random source is reset with 0 before each use, so chance outcomes such as
        // diarrhea come out the same on each run.
        player.m_217043_().m_188584_(0);
        Interact.finishUsingItem(player, InteractionHand.MAIN_HAND);
    }

    /** One urine per config interval (x1.5 female), the 16/32/48 messages with need_to_go, incontinence at 50. */
    @Test void urineOverTime() {
        var interval = PhysiologyConfig.COMMON.urineFillIntervalSeconds;
        try {
            interval.set(5);
            // An interval of 5 seconds is 100 ticks, so one point of urine is added after 100
            // ticks.
            tick(100);
            assertEquals(1f, ModEvents.getUrine(player));
            ModEvents.setGender(player, Gender.FEMALE);
            // A female fills 1.5 times slower, taking 150 ticks per point. 149 ticks is not
            // enough, and the next tick adds the second point.
            tick(149);
            assertEquals(1f, ModEvents.getUrine(player));
            tick(1);
            assertEquals(2f, ModEvents.getUrine(player));
            assertEquals(2f, ModEvents.getUrine(client().f_91074_));
            assertFalse(has("need_to_go"));
            // Each level is set one below a threshold, and one female interval then passes, so 16,
            // 32 and 48 are crossed in turn.
            for (float before : new float[] {15, 31, 47}) {
                server.runCommand("physiology set pee " + before + " Dev");
                tick(150);
            }
            assertTrue(told(player).endsWith("urine_level_16\nmessage.physiology.urine_level_32\nmessage.physiology.urine_level_48\n"), told(player));
            assertTrue(has("need_to_go"));
            assertFalse(player.m_21023_(ModEffects.INCONTINENCE.get()));
            // Two more intervals take 48 to 50, which brings incontinence lasting 1200 ticks.
            tick(300);
            assertEquals(1200, player.m_21124_(ModEffects.INCONTINENCE.get()).m_19557_());
        } finally {
            interval.set(30);
        }
    }

    /** Food adds stool by gender, multiplier and diarrhea (capped 35), urine for listed foods, diarrhea by chance, messages, fecal incontinence at 50. */
    @Test void eating() {
        var multiplier = PhysiologyConfig.COMMON.stoolGainMultiplier;
        try {
            consume(Items.f_42699_);
            // One item gives 16 stool and 3 urine at multiplier 1. At multiplier 5 the gain is
            // capped at 35.
            assertEquals(16f, ModEvents.getStool(player), 1e-4);
            assertEquals(3f, ModEvents.getUrine(player));
            server.runCommand("physiology set poop 0 Dev");
            multiplier.set(5.0);
            consume(Items.f_42699_);
            assertEquals(35f, ModEvents.getStool(player), 1e-4);
            multiplier.set(1.0);
            server.runCommand("physiology set poop 0 Dev");
            consume(Items.f_42675_);
            assertFalse(player.m_21023_(ModEffects.DIARRHEA.get()));
            consume(Items.f_42583_);
            var local = client().f_91074_;
            local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42583_));
            local.m_217043_().m_188584_(0);
            Interact.finishUsingItem(local, InteractionHand.MAIN_HAND);
            // The local player's copy does not get diarrhea from its own use, so the effect comes
            // from the server's handling.
            assertFalse(local.m_21023_(ModEffects.DIARRHEA.get()));
            assertEquals(7f, ModEvents.getStool(player), 1e-4);
            // Diarrhea lasts six minutes, which is 7200 ticks.
            assertEquals(6 * 60 * 20, player.m_21124_(ModEffects.DIARRHEA.get()).m_19557_());
            assertTrue(has("diarrhea"));
            ModEvents.setGender(player, Gender.FEMALE);
            consume(Items.f_42410_);
            // After the gender switch, one more item takes stool from 7 to 10.9 and urine to 8.
            assertEquals(10.9f, ModEvents.getStool(player), 1e-4);
            assertEquals(8f, ModEvents.getUrine(player));
            server.runCommand("physiology set poop 45 Dev");
            consume(Items.f_42699_);
            // Starting from 45, the item's gain stops at 50, and the client sees that value.
            assertEquals(50f, ModEvents.getStool(client().f_91074_));
            assertTrue(told(player).endsWith("stool_level_11\nmessage.physiology.stool_level_31\nmessage.physiology.stool_level_41\n"), told(player));
            assertTrue(player.m_21023_(ModEffects.FECAL_INCONTINENCE.get()));
        } finally {
            multiplier.set(1.0);
        }
    }

    /** Potion, honey and milk add urine; milk gives diarrhea only while hungry. */
    @Test void drinking() {
        consume(Items.f_42589_);
        consume(Items.f_42787_);
        assertEquals(5f, ModEvents.getUrine(player));
        consume(Items.f_42455_);
        assertEquals(10f, ModEvents.getUrine(player));
        assertFalse(player.m_21023_(ModEffects.DIARRHEA.get()));
        // Food level 9 counts as hungry here, so this milk brings diarrhea for 8 minutes, which is
        // 9600 ticks.
        player.m_36324_().m_38705_(9);
        consume(Items.f_42455_);
        assertEquals(15f, ModEvents.getUrine(client().f_91074_));
        assertEquals(8 * 60 * 20, player.m_21124_(ModEffects.DIARRHEA.get()).m_19557_());
    }

    /** Incontinence stays when milk removes it; on expiry urination and defecation are forced, the key cannot stop it, health and slowness follow. */
    @Test void incontinence() {
        server.runCommand("physiology set pee 50 Dev");
        server.runCommand("physiology set poop 50 Dev");
        // 600 ticks at 50 start both incontinence effects. Milk then leaves each one at 600 ticks
        // instead of clearing it.
        tick(600);
        consume(Items.f_42455_);
        assertEquals(600, player.m_21124_(ModEffects.INCONTINENCE.get()).m_19557_());
        assertEquals(600, player.m_21124_(ModEffects.FECAL_INCONTINENCE.get()).m_19557_());
        // One tick before expiry nothing is forced yet. The expiring tick forces urination and
        // defecation, leaves health at 15 and adds slowness.
        tick(599);
        assertFalse(UrinationHandler.isUrinating(player));
        tick(1);
        assertTrue(UrinationHandler.isForcedUrination(player));
        assertTrue(DefecationHandler.isDefecating(player));
        assertEquals(15f, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19597_));
        assertFalse(player.m_21023_(ModEffects.INCONTINENCE.get()));
        // Pressing the urinate key while urination is forced keeps it on and only sends the
        // cannot-stop message.
        press(GLFW.GLFW_KEY_N);
        assertTrue(UrinationHandler.isUrinating(player));
        assertTrue(told(player).endsWith("cannot_stop_urinating\n"), told(player));
    }

    /** Login, dimension change and respawn send gender and stats to the client; the clone keeps the gender. */
    @Test void sync() {
        assertInstanceOf(GenderSelectionScreen.class, client().f_91080_);
        ModEvents.setGender(player, Gender.FEMALE);
        ModEvents.setUrine(player, 20);
        ModEvents.setStool(player, 7);
        // Setting values on the server does not update the client at once, and the dimension
        // change is what sends them.
        assertEquals(0f, ModEvents.getUrine(client().f_91074_));
        server.changeDimension(player, Level.f_46429_);
        assertEquals(Gender.FEMALE, ModEvents.getGender(client().f_91074_));
        assertEquals(20f, ModEvents.getUrine(client().f_91074_));
        assertEquals(7f, ModEvents.getStool(client().f_91074_));
        server.runCommand("physiology switch male Dev");
        // After switching to male and respawning, the new player and the client both keep male,
        // and urine starts at 0.
        ServerPlayer reborn = server.respawn(player, true);
        assertEquals(Gender.MALE, ModEvents.getGender(reborn));
        assertEquals(Gender.MALE, ModEvents.getGender(client().f_91074_));
        assertEquals(0f, ModEvents.getUrine(client().f_91074_));
    }
}
