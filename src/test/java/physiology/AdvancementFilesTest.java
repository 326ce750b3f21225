/*
 * Scans the main Java sources for grantAdvancement calls whose last argument is a string literal
 * and collects those ids into a sorted set without duplicates. It then checks that each id has an
 * advancement JSON resource and can be granted to the test player. At least forty ids must be
 * found, so a pattern that matches nothing cannot pass on an empty set.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import physiology.util.AdvancementHelper;

class AdvancementFilesTest extends HostTest {
    /** Resources: every id the code grants has data/physiology/advancements/<id>.json, and granting it through its has_<id> criterion works. */
    @Test void everyGrantedIdHasItsFile() throws Exception {
        // The lazy [^;]*? keeps each match inside one statement, and an id passed through a
        // variable is not matched.
        Pattern call = Pattern.compile("grantAdvancement\\([^;]*?\"([a-z0-9_/]+)\"\\s*\\)");
        Set<String> ids = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path f : files.filter(f -> f.toString().endsWith(".java")).toList()) {
                Matcher m = call.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        assertTrue(ids.size() >= 40, ids.toString());
        for (String id : ids) {
            assertNotNull(getClass().getResource("/data/physiology/advancements/" + id + ".json"), id);
            AdvancementHelper.grantAdvancement(player, id);
            assertTrue(AdvancementHelper.hasAdvancement(player, id), id);
        }
    }
}
