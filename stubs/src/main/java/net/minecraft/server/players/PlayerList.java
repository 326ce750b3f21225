// Stand-in for net.minecraft.server.players.PlayerList: the logged-in players and their advancement progress.
package net.minecraft.server.players;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public List<ServerPlayer> m_11314_() { return players; }
    @Nullable public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    @Nullable public ServerPlayer m_11255_(String name) { return players.stream().filter(p -> p.m_7755_().getString().equalsIgnoreCase(name)).findFirst().orElse(null); }
    /**
     * Kept only in memory by UUID; Minecraft also loads and saves each player's progress file.
     */
    public PlayerAdvancements m_11296_(ServerPlayer p) { return advancements.computeIfAbsent(p.m_20148_(), k -> new PlayerAdvancements()); }
}
