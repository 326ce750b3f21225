// Stand-in for net.minecraft.client.gui.GuiGraphics: records every draw call as a plain entry instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    /** One draw: kind blit/fill/text/background, its texture or text, rectangle and colour. */
    public record Draw(String kind, String what, int x, int y, int w, int h, int color) {}

    public final List<Draw> drawn = new ArrayList<>();

    public void add(String kind, String what, int x, int y, int w, int h, int color) { drawn.add(new Draw(kind, what, x, y, w, h, color)); }

    /** blit(texture, x, y, z, u, v, width, height, textureWidth, textureHeight) */
    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
        add("blit", texture.toString(), x, y, w, h, 0);
    }

    /** blit(texture, x, y, u, v, width, height) from a 256x256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { add("blit", texture.toString(), x, y, w, h, 0); }

    /** fill(x1, y1, x2, y2, colour) */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2 - x1, y2 - y1, color); }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        text(font, s, centerX - font.width(s) / 2, y, color);
    }

    /** drawString(font, component, x, y, colour, shadow): returns the end x */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return text(font, text.getString(), x, y, color); }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return text(font, text.text(), x, y, color); }

    private int text(Font font, String s, int x, int y, int color) {
        add("text", s, x, y, font.width(s), Font.LINE_HEIGHT, color);
        return x + font.width(s);
    }
}
