/*
 * Runs /physiology commands from the console and from Dev at different permission levels, checking
 * each return code, the values on the server and on Dev's client, and the text sent back.
 * console() joins every console message's text with a newline after each, the same layout that
 * told() uses for a player, so an expected message sequence can be written as one string.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import physiology.capability.Gender;
import physiology.client.gui.GenderSelectionScreen;
import physiology.event.ModEvents;

class CommandTest extends HostTest {
    @Override protected boolean withClient() { return true; }

    private String console() {
        return server.consoleMessages.stream().map(Component::getString).reduce("", (a, b) -> a + b + "\n");
    }

    /** The console's targeted switch, set and query change Dev, reach Dev's client and report back. */
    @Test void consoleWithTarget() {
        // A leading slash is accepted; each successful form returns 1 and a refused one returns 0.
        assertEquals(1, server.runCommand("/physiology switch female Dev"));
        assertEquals(1, server.runCommand("physiology set pee 20 Dev"));
        // The target may also come before the amount.
        assertEquals(1, server.runCommand("physiology set poop Dev 7"));
        assertEquals(1, server.runCommand("physiology query Dev"));
        // 99 is refused with 0 and leaves the urine at 20, as the client and server checks below
        // show.
        assertEquals(0, server.runCommand("physiology set pee 99 Dev"));
        assertEquals(Gender.FEMALE, ModEvents.getGender(client().f_91074_));
        assertEquals(20f, ModEvents.getUrine(client().f_91074_));
        assertEquals(7f, ModEvents.getStool(client().f_91074_));
        // startsWith is used because the refused set adds its own message after these four; on
        // failure the whole console is shown.
        assertTrue(console().startsWith("command.physiology.gender_set [Dev, command.physiology.female]\n"
                + "command.physiology.urine_set [Dev, 20.0]\ncommand.physiology.stool_set [Dev, 7.0]\n"
                + "command.physiology.query_result [Dev, command.physiology.female, 20.0, 7.0]\n"), console());
        assertEquals(20f, ModEvents.getUrine(player));
    }

    /** A player's own forms: level-2 checks, then the invalid gender and type messages, then success and call gui. */
    @Test void playerForms() {
        // At Dev's default level switch and call gui are refused with 0 while query is allowed;
        // its result reports NONE with 0.0 and 0.0.
        assertEquals(0, server.runCommand(player, "physiology switch male"));
        assertEquals(0, server.runCommand(player, "physiology call gui"));
        assertEquals(1, server.runCommand(player, "physiology query"));
        // The console has no player to act on without a target, which yields
        // permissions.requires.player, the only console message in this test.
        assertEquals(0, server.runCommand("physiology query"));
        player.permissionLevel = 2;
        // other is not a gender and wee is not a type; both are refused and leave the gender NONE.
        assertEquals(0, server.runCommand(player, "physiology switch other"));
        assertEquals(0, server.runCommand(player, "physiology set wee 5"));
        assertEquals(Gender.NONE, ModEvents.getGender(player));
        // Gender names are matched regardless of case.
        assertEquals(1, server.runCommand(player, "physiology switch MALE"));
        assertEquals(1, server.runCommand(player, "physiology set pee 12"));
        // The screen opened at login is closed first, so the screen found at the end can only come
        // from call gui.
        client().m_91152_(null);
        assertEquals(1, server.runCommand(player, "physiology call gui"));
        String told = told(player);
        assertTrue(told.contains("command.physiology.query_result [Dev, command.physiology.none, 0.0, 0.0]\n"
                + "command.physiology.invalid_gender\ncommand.physiology.invalid_type\n"
                + "command.physiology.gender_set [Dev, command.physiology.male]\ncommand.physiology.urine_set [Dev, 12.0]\n"), told);
        assertEquals("permissions.requires.player", console().trim());
        // call gui put the gender back to NONE after the MALE switch.
        assertEquals(Gender.NONE, ModEvents.getGender(player));
        // The urine set by Dev's own command reaches Dev's client.
        assertEquals(12f, ModEvents.getUrine(client().f_91074_));
        assertInstanceOf(GenderSelectionScreen.class, client().f_91080_);
    }
}
