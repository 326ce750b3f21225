/*
 * Defines the HUD toggle key mapping, which defaults to F7, in the physiology category and
 * registers it on the mod bus. ClientInputEvents checks it to flip the StatsHUDOverlay visibility.
 */
package physiology.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import physiology.Physiology;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HUDToggleKeyBind {

    public static final String KEY_CATEGORY = "key.category.physiology";
    public static final String KEY_HUD_TOGGLE = "key.physiology.hud_toggle";

    /**
     * Unlike the other two mappings, this field is final, so it cannot be reassigned; the key
     * binding itself can still be changed by the player in the controls screen.
     */
    public static final KeyMapping HUD_TOGGLE_KEY = new KeyMapping(
        KEY_HUD_TOGGLE,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_F7,
        KEY_CATEGORY
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(HUD_TOGGLE_KEY);
    }
}
