// Stand-in for net.minecraft.client.gui.components.AbstractWidget: a rectangle with a message that can be shown, enabled and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int f_93620_, f_93621_, f_93618_, f_93619_;
    public boolean f_93623_ = true, f_93624_ = true;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = width; f_93619_ = height; this.message = message;
    }

    public int m_252907_() { return f_93621_; }

    public void m_253211_(int y) { f_93621_ = y; }

    public Component m_6035_() { return message; }

    public void m_93666_(Component message) { this.message = message; }

    /** render: draws its message centred when visible */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) g.m_280653_(Minecraft.m_91087_().f_91062_, message, f_93620_ + f_93618_ / 2, f_93621_ + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    /** onClick at a screen point */
    public void m_5716_(double mouseX, double mouseY) {}

    /** Host: a left click at the widget's centre; ignored unless active and visible. */
    public boolean click() {
        if (!f_93623_ || !f_93624_) return false;
        m_5716_(f_93620_ + f_93618_ / 2.0, f_93621_ + f_93619_ / 2.0);
        return true;
    }
}
