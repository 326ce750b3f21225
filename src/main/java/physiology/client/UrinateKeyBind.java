/*
 * Defines the urinate key mapping, which defaults to N, in the physiology category and registers
 * it on the mod bus. ClientInputEvents sends the urinate packet when this key fires.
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
public class UrinateKeyBind {

    public static final String KEY_CATEGORY = "key.category.physiology";
    /**
     * This is the translation key for the label shown in the controls list. The category string is
     * repeated in each key-bind class and must stay the same for the three keys to group together.
     */
    public static final String KEY_URINATE = "key.physiology.urinate";

    public static KeyMapping URINATE_KEY = new KeyMapping(
        KEY_URINATE,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_N,
        KEY_CATEGORY
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(URINATE_KEY);
    }
}
