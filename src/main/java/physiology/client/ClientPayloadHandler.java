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
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        ModEvents.setUrine(player, urine);
        ModEvents.setStool(player, stool);
    }

    public static void handleSyncGender(Gender gender) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        ModEvents.setGender(player, gender);

        // NONE means no choice has been made yet, so the screen is forced open. Screen changes are
        // queued onto the main thread with execute, and the instanceof check stops a second copy
        // being opened.
        if (gender == Gender.NONE) {
            mc.execute(() -> {
                if (!(mc.screen instanceof GenderSelectionScreen)) {
                    mc.setScreen(new GenderSelectionScreen());
                }
            });
        } else if (mc.screen instanceof GenderSelectionScreen) {
            mc.execute(() -> mc.setScreen(null));
        }
    }

    /**
     * 在 Minecraft 主线程打开性别选择界面。
     */
    public static void openGenderScreen() {
        Minecraft.getInstance().execute(() -> Minecraft.getInstance().setScreen(new GenderSelectionScreen()));
    }
}
