// Stand-in for net.minecraft.advancements.AdvancementProgress: which criteria of an advancement a player has; done when every requirement group has one.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final String[][] requirements;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(String[][] requirements) { this.requirements = requirements; }
    public boolean m_8193_() {
        return requirements.length > 0 && Arrays.stream(requirements).allMatch(g -> Arrays.stream(g).anyMatch(granted::contains));
    }
    public boolean m_8196_(String criterion) {
        return Arrays.stream(requirements).anyMatch(g -> Arrays.asList(g).contains(criterion)) && granted.add(criterion);
    }
}
