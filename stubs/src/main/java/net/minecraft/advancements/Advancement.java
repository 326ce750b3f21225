// Stand-in for net.minecraft.advancements.Advancement: the criterion names and requirement groups of one advancement.
package net.minecraft.advancements;

public class Advancement {
    private final String[][] requirements;

    public Advancement(String[][] requirements) { this.requirements = requirements; }
    public String[][] m_138329_() { return requirements; }
}
