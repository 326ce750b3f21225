/*
 * Grants and checks mod advancements on the server, looking each one up by its id passed through
 * Physiology.prefix.
 */
package physiology.util;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import physiology.Physiology;

public class AdvancementHelper {

    public static void grantAdvancement(Player player, String id) {
        if (player instanceof ServerPlayer sp) {
            Advancement advancement = sp.f_8924_.m_129889_().m_136041_(Physiology.prefix(id));
            if (advancement != null) {
                // Does nothing for players other than ServerPlayer or unknown ids, and the
                // criterion name "has_" plus the id must match one defined by the advancement.
                sp.m_8960_().m_135988_(advancement, "has_" + id);
            }
        }
    }

    public static boolean hasAdvancement(ServerPlayer player, String id) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(Physiology.prefix(id));
        // An unknown id yields false.
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }
}
