/*
 * Drives the client side of a host booted with Dev joined as a client. Each test acts through
 * screens, widgets, key mappings and commands, then compares the client player (client().f_91074_)
 * with the server player to show values crossed the network both ways. openConfig finds the mod
 * container registered as "physiology", builds its config screen over a given parent and returns
 * whatever screen the client then shows. fills() keeps only the "fill" draws of a render, which
 * the HUD test compares against exact gauge values. configScreen changes shared config, so it
 * restores that config in a finally block.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import physiology.capability.Gender;
import physiology.client.gui.*;
import physiology.config.PhysiologyConfig;
import physiology.event.ModEvents;
import physiology.network.*;

class ClientTest extends HostTest {
    @Override protected boolean withClient() { return true; }

    private Screen openConfig(Screen parent) {
        // Both orElseThrow calls fail the test outright if the mod is not loaded or registered no
        // config screen factory, so a null screen never gets through.
        var factory = ModList.get().getModContainerById("physiology").orElseThrow().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
        // The built screen is handed to m_91152_ and then read back from f_91080_, so the caller
        // gets the screen the client actually shows.
        client().m_91152_(factory.screenFunction().apply(client(), parent));
        return client().f_91080_;
    }

    private static List<GuiGraphics.Draw> fills() {
        // Only draws of kind "fill" are kept, so text or texture draws cannot disturb the gauge
        // comparisons.
        return client().render().drawn.stream().filter(d -> d.kind().equals("fill")).toList();
    }

    /** NONE at login opens the screen, which stays until a choice; the choice reaches the server and comes back; call gui reopens it. */
    @Test void genderSelection() {
        Screen screen = client().f_91080_;
        assertInstanceOf(GenderSelectionScreen.class, screen);
        // Neither pressEscape nor m_7379_ may close the screen: pressEscape returns false and the
        // same instance is still shown afterward, so the choice cannot be skipped.
        assertFalse(screen.pressEscape());
        screen.m_7379_();
        assertSame(screen, client().f_91080_);
        // The click sets the server copy (player) and, after the sync, the client copy (f_91074_);
        // the screen then closes.
        assertTrue(screen.widget("gender.physiology.female").click());
        assertEquals(Gender.FEMALE, ModEvents.getGender(player));
        assertEquals(Gender.FEMALE, ModEvents.getGender(client().f_91074_));
        assertNull(client().f_91080_);
        server.runCommand("physiology call gui Dev");
        // call gui resets the client-side gender to NONE before reopening the screen, so the
        // random choice below starts from NONE.
        assertEquals(Gender.NONE, ModEvents.getGender(client().f_91074_));
        client().f_91080_.widget("gender.physiology.random").click();
        // Random may give either gender, so the test only checks that it is not NONE and that
        // server and client agree.
        assertNotEquals(Gender.NONE, ModEvents.getGender(player));
        assertEquals(ModEvents.getGender(player), ModEvents.getGender(client().f_91074_));
        assertNull(client().f_91080_);
    }

    /** The HUD fills the urine and stool gauges from synced values, F7 toggles it, creative and spectator hide it. */
    @Test void hud() {
        // m_91152_(null) clears the selection screen left open by the NONE gender at login before
        // the HUD is checked.
        client().m_91152_(null);
        server.runCommand("physiology set pee 25 Dev");
        server.runCommand("physiology set poop 50 Dev");
        // The last numbers 50 and 100 are twice the set values 25 and 50, and 176 + 50 and 126 +
        // 100 both give 226, so both gauges end on the same line.
        assertEquals(List.of(new GuiGraphics.Draw("fill", null, 14, 176, 8, 50, 0xFFFFFF00), new GuiGraphics.Draw("fill", null, 36, 126, 8, 100, 0xFF8B4513)), fills());
        // The F7 mapping is looked up once and clicked twice: the first click leaves nothing drawn
        // at all, the second brings both fills back.
        KeyMapping f7 = KeyMapping.REGISTERED.stream().filter(k -> k.key == GLFW.GLFW_KEY_F7).findFirst().orElseThrow();
        f7.click();
        assertTrue(client().render().drawn.isEmpty());
        f7.click();
        assertEquals(2, fills().size());
        // endsWith is used because earlier messages may come first; each toggle tells the player
        // its new state.
        assertTrue(told(client().f_91074_).endsWith("message.physiology.hud_off\nmessage.physiology.hud_on\n"));
        // Only the game mode changes here and the HUD stays toggled on, so each empty render comes
        // from the mode alone.
        client().f_91074_.gameMode = GameType.CREATIVE;
        assertTrue(client().render().drawn.isEmpty());
        client().f_91074_.gameMode = GameType.SPECTATOR;
        assertTrue(client().render().drawn.isEmpty());
    }

    /** The factory's screen edits eleven settings; reset, cancel, refused and accepted saves, and a local save. */
    @Test void configScreen() throws Exception {
        PhysiologyConfig.Common c = PhysiologyConfig.COMMON;
        // An anonymous empty screen is the parent, so cancel and save can be checked by identity.
        Screen parent = new Screen(Component.m_237113_("mods")) {};
        try {
            Screen screen = openConfig(parent);
            List<AbstractSliderButton> sliders = screen.widgets.stream().filter(w -> w instanceof AbstractSliderButton).map(w -> (AbstractSliderButton) w).toList();
            // Seven sliders and four cycle buttons make the eleven settings; slider index 1 is the
            // urine fill interval, as the saves below show.
            assertEquals(7, sliders.size());
            assertEquals(4, screen.widgets.stream().filter(w -> w instanceof CycleButton).count());
            // The slider maps 0..1 onto 5..300 seconds: 55/295 gives 5 + 55 = 60 s, and 0 gives 5,
            // as the local save at the end shows.
            sliders.get(1).setValue(55 / 295.0);
            assertEquals("60 s", sliders.get(1).m_6035_().getString());
            screen.widget("config.physiology.reset").click();
            // The label is read from the screen shown now, not from the old slider reference, and
            // shows the default 30 s.
            assertEquals("30 s", client().f_91080_.widgets.get(1).m_6035_().getString());
            client().f_91080_.widget("config.physiology.cancel").click();
            assertSame(parent, client().f_91080_);
            // Permission level 0, then 2: the same edit is refused by the server at 0, keeping 30,
            // and accepted at 2, giving 60.
            for (int op : new int[] {0, 2}) {
                player.permissionLevel = op;
                screen = openConfig(parent);
                ((AbstractSliderButton) screen.widgets.get(1)).setValue(55 / 295.0);
                // Before the two m_6050_ calls with -1 the options.off button does not take the
                // click; after them it does.
                assertFalse(screen.widget("options.off").click());
                ((PhysiologyConfigScreen) screen).m_6050_(0, 0, -1);
                ((PhysiologyConfigScreen) screen).m_6050_(0, 0, -1);
                assertTrue(screen.widget("options.off").click());
                screen.widget("config.physiology.save").click();
                // Save returns to the parent in both passes, even when the server refuses the
                // change.
                assertSame(parent, client().f_91080_);
                assertEquals(op == 0 ? 30 : 60, c.urineFillIntervalSeconds.get());
            }
            assertTrue(c.animalPoopEnabled.get());
            Path toml = Paths.get(System.getProperty("standin.runDir", "run"), "config", "physiology-common.toml");
            // The accepted change also reached the common TOML file on disk, under the run
            // directory from a system property or "run".
            assertTrue(Files.readString(toml).contains("urineFillIntervalSeconds = 60"));
            // This packet goes straight to the server, bypassing the screen, with 301 in its
            // second field; neither checked setting changes, although Dev still has level 2.
            NetworkHandler.CHANNEL.sendToServer(new PacketUpdateConfig(3, 301, 2, 1, 5, 2, 300, false, true, false, true));
            assertEquals(60, c.urineFillIntervalSeconds.get());
            assertTrue(c.animalPoopEnabled.get());
            // With no connection, save writes the config locally: slider 0 gives the 5 s bottom of
            // the range.
            client().disconnect();
            screen = openConfig(parent);
            ((AbstractSliderButton) screen.widgets.get(1)).setValue(0);
            screen.widget("config.physiology.save").click();
            assertEquals(5, c.urineFillIntervalSeconds.get());
        } finally {
            // Restoring and saving the spec keeps the changed values out of the file for later
            // tests.
            c.urineFillIntervalSeconds.set(30);
            c.animalPoopEnabled.set(false);
            PhysiologyConfig.COMMON_SPEC.save();
        }
    }
}
