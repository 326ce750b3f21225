// Stand-in for net.minecraft.client.gui.screens.Screen: a titled screen with widgets, init at a size, close and escape.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    /** the screen's renderable, clickable widgets in the order added */
    public final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    /** init(minecraft, width, height) */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_232761_();
    }

    /** rebuildWidgets */
    protected void m_232761_() {
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget w : widgets) w.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /** renderBackground */
    public void m_280273_(GuiGraphics g) { g.add("background", null, 0, 0, f_96543_, f_96544_, 0); }

    /** onClose */
    public void m_7379_() { f_96541_.m_91152_(null); }

    /** shouldCloseOnEsc */
    public boolean m_6913_() { return true; }

    /** isPauseScreen */
    public boolean m_7043_() { return true; }

    /** removed: called when another screen replaces this one */
    public void m_7861_() {}

    /** Host: the escape key, as keyPressed handles it. */
    public boolean pressEscape() {
        if (!m_6913_()) return false;
        m_7379_();
        return true;
    }

    /** Host: the widget whose message reads text. */
    public AbstractWidget widget(String text) {
        return widgets.stream().filter(w -> w.m_6035_().getString().equals(text)).findFirst().orElseThrow();
    }
}
