// Stand-in for net.minecraft.client.gui.components.AbstractSliderButton: a slider holding a 0..1 value.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        f_93577_ = value;
    }

    /** updateMessage */
    protected abstract void m_5695_();

    /** applyValue */
    protected abstract void m_5697_();

    /** Host: moves the slider to a fraction (clamped to 0..1); a change is applied and shown. */
    public void setValue(double value) {
        double old = f_93577_;
        f_93577_ = Math.max(0, Math.min(1, value));
        if (old != f_93577_) m_5697_();
        m_5695_();
    }

    public double value() { return f_93577_; }

    @Override
    public void m_5716_(double mouseX, double mouseY) { setValue((mouseX - (f_93620_ + 4)) / (f_93618_ - 8)); }
}
