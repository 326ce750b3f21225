// Stand-in for net.minecraft.client.KeyMapping: a named key binding that counts clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;

public class KeyMapping {
    /** Mappings the client knows (registered through RegisterKeyMappingsEvent). */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public final String name;
    public final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name; this.key = key;
    }

    /** consumeClick: true once per recorded click. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Host: the player presses this mapping's key; the key event follows as the game fires it. */
    public void click() {
        clickCount++;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_PRESS, 0));
    }
}
