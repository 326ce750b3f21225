/*
 * Reacts to key input on the client. The defecate and urinate mappings each send a request packet
 * to the server and leave the handling to it. The HUD toggle flips a static flag read by
 * StatsHUDOverlay and tells the player the new state.
 */
package physiology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import physiology.Physiology;
import physiology.client.hud.StatsHUDOverlay;
import physiology.network.NetworkHandler;
import physiology.network.PacketDefecate;
import physiology.network.PacketUrinate;

/**
 * 客户端输入事件监听器
 * 只负责处理用户输入
 */
@Mod.EventBusSubscriber(modid = Physiology.MOD_ID, value = Dist.CLIENT)
class ClientInputEvents {

    /**
     * All three checks run on every key event and are independent of each other, so one event can
     * trigger more than one action.
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Defecate key
        if (DefecateKeyBind.DEFECATE_KEY.m_90859_()) {
            NetworkHandler.CHANNEL.sendToServer(new PacketDefecate());
            Physiology.LOGGER.info("Defecate key pressed");
        }
        // Urinate key
        if (UrinateKeyBind.URINATE_KEY.m_90859_()) {
            NetworkHandler.CHANNEL.sendToServer(new PacketUrinate());
            Physiology.LOGGER.info("Urinate key pressed");
        }
        // HUD toggle key
        if (HUDToggleKeyBind.HUD_TOGGLE_KEY.m_90859_()) {
            // The flag is static and local to the client, so toggling changes only this client's
            // HUD and is never sent to the server.
            StatsHUDOverlay.showHUD = !StatsHUDOverlay.showHUD;
            
            // Show action bar message
            if (Minecraft.m_91087_().f_91074_ != null) {
                String message = StatsHUDOverlay.showHUD ?
                    "message.physiology.hud_on" : "message.physiology.hud_off";
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_(message), true);
            }
            
            Physiology.LOGGER.info("HUD visibility toggled: {}", StatsHUDOverlay.showHUD);
        }
    }
}
