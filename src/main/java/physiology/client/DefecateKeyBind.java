/*
 * Defines the defecate key mapping, which defaults to P, under the physiology key category. It
 * registers the mapping on the mod event bus so that it appears in the controls screen and
 * ClientInputEvents can check it.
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
public class DefecateKeyBind {

    public static final String KEY_CATEGORY = "key.category.physiology";
    public static final String KEY_DEFECATE = "key.physiology.defecate";

    public static KeyMapping DEFECATE_KEY = new KeyMapping(
        KEY_DEFECATE,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_P,
        KEY_CATEGORY
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Without this call the mapping is not known to the game's key settings.
        event.register(DEFECATE_KEY);
    }
}
