/*
 * Draws two vertical gauges near the bottom-left corner of the screen, one for the player's urine
 * value and one for the stool value, both read from ModEvents on every frame. render decides
 * whether to draw at all and where to place the gauges, then calls renderStat once per gauge.
 * renderStat paints the texture frame and lays a solid bar over it whose height is proportional to
 * the value out of 50.
 */
package physiology.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import physiology.Physiology;
import physiology.event.ModEvents;

public class StatsHUDOverlay implements IGuiOverlay {

    private static final ResourceLocation URINE_TEXTURE = Physiology.prefix("textures/gui/pee_value.png");
    private static final ResourceLocation STOOL_TEXTURE = Physiology.prefix("textures/gui/poop_value.png");

    private static final int IMG_WIDTH = 16;
    private static final int IMG_HEIGHT = 121;
    private static final int FILL_X = 4;
    private static final int FILL_Y = 17;
    private static final int FILL_WIDTH = 8;
    private static final int FILL_HEIGHT = 100;
    private static final int BOTTOM_FIX_OFFSET = 0;

    private static final float MAX_VALUE = 50f;

    /**
     * Public mutable toggle checked at the start of every render call; while it is false nothing
     * is drawn.
     */
    public static boolean showHUD = true;

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (!showHUD) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;
        // Drawing is skipped whenever either of these player checks returns true.
        if (player.m_7500_() || player.m_5833_()) return;

        float urine = ModEvents.getUrine(player);
        float stool = ModEvents.getStool(player);

        int startX = 10;
        // Anchors both gauges 10 pixels above the bottom edge; the second gauge starts at x 32 (10
        // + 16 + 6).
        int startY = screenHeight - IMG_HEIGHT - 10;

        renderStat(guiGraphics, startX, startY, urine, URINE_TEXTURE, 0xFFFFFF00);
        renderStat(guiGraphics, startX + IMG_WIDTH + 6, startY, stool, STOOL_TEXTURE, 0xFF8B4513);
    }

    private void renderStat(GuiGraphics guiGraphics, int x, int y, float value,
                            ResourceLocation texture, int fillColor) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        guiGraphics.m_280398_(texture, x, y, 0, 0.0F, 0.0F, IMG_WIDTH, IMG_HEIGHT, IMG_WIDTH, IMG_HEIGHT);

        // Worked example: a value of 25 gives a percent of 0.5 and 50 fill pixels. Values above 50
        // clamp to the full 100 pixels, and a negative value gives a negative count, so the fill
        // is skipped.
        float percent = Math.min(1f, value / MAX_VALUE);
        int fillPixels = (int)(FILL_HEIGHT * percent);
        if (fillPixels > 0) {
            // The bar grows upward from row y+117, so at 50 pixels its top is at y+67.
            int fillBottom = y + FILL_Y + FILL_HEIGHT + BOTTOM_FIX_OFFSET;
            int fillTop = fillBottom - fillPixels;
            guiGraphics.m_280509_(x + FILL_X, fillTop,
                    x + FILL_X + FILL_WIDTH, fillBottom, fillColor);
        }

        RenderSystem.disableBlend();
    }
}
