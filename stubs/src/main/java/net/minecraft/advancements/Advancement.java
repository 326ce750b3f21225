// Stand-in for net.minecraft.advancements.Advancement: id, criterion names and requirement groups of one advancement.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, String[][] requirements) { this.id = id; this.requirements = requirements; }
    public ResourceLocation m_138327_() { return id; }
    public String[][] m_138329_() { return requirements; }
}
