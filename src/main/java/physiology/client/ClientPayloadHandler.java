/*
 * Applies values sent by the server to the local player: stat sync writes urine and stool through
 * ModEvents, and gender sync stores the gender and then opens or closes the selection screen. Each
 * handler returns early while no local player exists.
 */
package physiology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import physiology.capability.Gender;
import physiology.client.gui.GenderSelectionScreen;
import physiology.event.ModEvents;

/**
 * 客户端 payload 处理器。
 */
public final class ClientPayloadHandler {

    private ClientPayloadHandler() {}

    public static void handleSyncStats(float urine, float stool) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        ModEvents.setUrine(player, urine);
        ModEvents.setStool(player, stool);
    }

    public static void handleSyncGender(Gender gender) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        ModEvents.setGender(player, gender);

        // NONE means no choice has been made yet, so the screen is forced open. Screen changes are
        // queued onto the main thread with execute, and the instanceof check stops a second copy
        // being opened.
        if (gender == Gender.NONE) {
            mc.execute(() -> {
                if (!(mc.f_91080_ instanceof GenderSelectionScreen)) {
                    mc.m_91152_(new GenderSelectionScreen());
                }
            });
        } else if (mc.f_91080_ instanceof GenderSelectionScreen) {
            mc.execute(() -> mc.m_91152_(null));
        }
    }

    /**
     * 在 Minecraft 主线程打开性别选择界面。
     */
    public static void openGenderScreen() {
        Minecraft.m_91087_().execute(() -> Minecraft.m_91087_().m_91152_(new GenderSelectionScreen()));
    }
}
