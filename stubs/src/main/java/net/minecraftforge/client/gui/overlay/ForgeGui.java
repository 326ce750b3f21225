// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui: the HUD; keeps the ordered overlay layers and draws them.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    /** Layer ids bottom to top; vanilla layers draw nothing here. */
    public static final List<ResourceLocation> ORDER = new ArrayList<>();
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new HashMap<>();
    static { for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) ORDER.add(v.id()); }

    /** Host: draws every registered layer in order at the client's screen size. */
    public GuiGraphics render(GuiGraphics g, float partialTick) {
        for (ResourceLocation id : ORDER) {
            IGuiOverlay o = OVERLAYS.get(id);
            if (o != null) o.render(this, g, partialTick, Minecraft.WIDTH, Minecraft.HEIGHT);
        }
        return g;
    }
}
