// Stand-in for net.minecraft.server.PlayerAdvancements: one player's advancement progress (the mod's advancements have no display, so nothing is announced).
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, k -> new AdvancementProgress(k.m_138329_())); }
    public boolean m_135988_(Advancement a, String criterion) { return m_135996_(a).m_8196_(criterion); }
}
