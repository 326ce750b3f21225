/*
 * Provides an editing screen for the common physiology settings. The constructor copies every
 * value from PhysiologyConfig.COMMON into the screen's own fields, and the sliders and toggles
 * built in m_7856_ write changes back only into those fields through setter lambdas. Rows are kept
 * in a list, so layout, scrolling and rendering can show just the window of rows that fits, offset
 * by scrollRow. Nothing reaches the config until save, which either sends all eleven values in one
 * PacketUpdateConfig or sets the config entries and saves the spec directly.
 */
package physiology.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import physiology.Physiology;
import physiology.config.PhysiologyConfig;
import physiology.network.NetworkHandler;
import physiology.network.PacketUpdateConfig;

public class PhysiologyConfigScreen extends Screen {
    /**
     * TOP is the unscrolled y of the first row, and each row takes ROW_HEIGHT pixels, so a 20-high
     * widget leaves a 2-pixel gap.
     */
    private static final int TOP = 34;
    private static final int ROW_HEIGHT = 22;
    private static final int WIDGET_WIDTH = 140;
    private static final int WIDGET_HEIGHT = 20;
    /**
     * Keeps the lower band clear for the description text at f_96544_ - 56 and the buttons at
     * f_96544_ - 28. It is subtracted in visibleRows.
     */
    private static final int BOTTOM_RESERVED = 64;

    private final Screen parent;
    private final List<Row> rows = new ArrayList<>();

    /**
     * Working copies of the config values. Widget setters update these, and they leave the screen
     * only through save.
     */
    private double urineDrainRate;
    private int urineFillIntervalSeconds;
    private double stoolDrainRate;
    private double stoolGainMultiplier;
    private int forceReduceAmount;
    private int forceCooldownSeconds;
    private int animalDigestionTime;
    private boolean animalPoopEnabled;
    private boolean genderChangePotionEnabled;
    private boolean requireContainerForPoop;
    private boolean poopBlockDisappearEnabled;

    private int left;
    private int rowWidth;
    /**
     * Index of the first row shown. It is kept across rebuilds and clamped again in m_7856_.
     */
    private int scrollRow;
    /**
     * Cleared at the start of every render pass. A non-empty value means the mouse is over a
     * visible row.
     */
    private Component hoveredDescription = Component.m_237119_();

    public PhysiologyConfigScreen(Screen parent) {
        super(Component.m_237115_("config.physiology.title"));
        this.parent = parent;
        PhysiologyConfig.Common common = PhysiologyConfig.COMMON;
        this.urineDrainRate = common.urineDrainRate.get();
        this.urineFillIntervalSeconds = common.urineFillIntervalSeconds.get();
        this.stoolDrainRate = common.stoolDrainRate.get();
        this.stoolGainMultiplier = common.stoolGainMultiplier.get();
        this.forceReduceAmount = common.forceReduceAmount.get();
        this.forceCooldownSeconds = common.forceCooldownSeconds.get();
        this.animalDigestionTime = common.animalDigestionTime.get();
        this.animalPoopEnabled = common.animalPoopEnabled.get();
        this.genderChangePotionEnabled = common.genderChangePotionEnabled.get();
        this.requireContainerForPoop = common.requireContainerForPoop.get();
        this.poopBlockDisappearEnabled = common.poopBlockDisappearEnabled.get();
    }

    @Override
    protected void m_7856_() {
        // Cleared so that a repeated call does not append duplicate rows to the list that layout
        // and rendering index.
        rows.clear();
        // The row width is capped at 460 and otherwise leaves 20 on each side. With f_96543_ =
        // 400, rowWidth is 360 and left is 20.
        rowWidth = Math.min(460, f_96543_ - 40);
        left = (f_96543_ - rowWidth) / 2;

        // Row order follows these calls and sets each row's unscrolled y. The integer fields are
        // rounded from the slider's double value.
        addSlider("urineDrainRate", 0.5D, 10.0D, urineDrainRate, 0.1D, "%.1f /s", value -> urineDrainRate = value);
        addSlider("urineFillIntervalSeconds", 5.0D, 300.0D, urineFillIntervalSeconds, 1.0D, "%.0f s", value -> urineFillIntervalSeconds = (int) Math.round(value));
        addSlider("stoolDrainRate", 0.5D, 10.0D, stoolDrainRate, 0.1D, "%.1f /s", value -> stoolDrainRate = value);
        addSlider("stoolGainMultiplier", 0.0D, 5.0D, stoolGainMultiplier, 0.1D, "%.1fx", value -> stoolGainMultiplier = value);
        addSlider("forceReduceAmount", 1.0D, 50.0D, forceReduceAmount, 1.0D, "%.0f", value -> forceReduceAmount = (int) Math.round(value));
        addSlider("forceCooldownSeconds", 1.0D, 30.0D, forceCooldownSeconds, 1.0D, "%.0f s", value -> forceCooldownSeconds = (int) Math.round(value));
        addSlider("animalDigestionTime", 10.0D, 3600.0D, animalDigestionTime, 5.0D, "%.0f s", value -> animalDigestionTime = (int) Math.round(value));
        addToggle("animalPoopEnabled", animalPoopEnabled, value -> animalPoopEnabled = value);
        addToggle("genderChangePotionEnabled", genderChangePotionEnabled, value -> genderChangePotionEnabled = value);
        addToggle("requireContainerForPoop", requireContainerForPoop, value -> requireContainerForPoop = value);
        addToggle("poopBlockDisappearEnabled", poopBlockDisappearEnabled, value -> poopBlockDisappearEnabled = value);

        // Three 100-wide buttons with 6-pixel gaps span 100+6+100+6+100 = 312, centered.
        int buttonY = this.f_96544_ - 28;
        int totalButtonWidth = 312;
        int buttonStartX = (this.f_96543_ - totalButtonWidth) / 2;
        this.m_142416_(Button.m_253074_(Component.m_237115_("config.physiology.reset"), button -> this.resetToDefaults()).m_252987_(buttonStartX, buttonY, 100, WIDGET_HEIGHT).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("config.physiology.save"), button -> this.save()).m_252987_(buttonStartX + 106, buttonY, 100, WIDGET_HEIGHT).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("config.physiology.cancel"), button -> this.m_7379_()).m_252987_(buttonStartX + 212, buttonY, 100, WIDGET_HEIGHT).m_253136_());
        // Clamps scrollRow to 0..rows.size() - visibleRows(). With 11 rows and 6 visible the
        // maximum is 3; if everything fits, it drops to 0.
        scrollRow = Mth.m_14045_(scrollRow, 0, Math.max(0, rows.size() - visibleRows()));
        // Needed because addSlider and addToggle place widgets at unscrolled positions.
        layout();
    }

    /**
     * Right-aligns the slider in its row at an unscrolled y that layout later corrects. The label
     * and description use the keys config.physiology.<key> and config.physiology.<key>.desc.
     */
    private void addSlider(String key, double min, double max, double value, double step, String format, DoubleConsumer setter) {
        int index = rows.size();
        NumberSlider slider = new NumberSlider(left + rowWidth - WIDGET_WIDTH, TOP + index * ROW_HEIGHT, WIDGET_WIDTH, WIDGET_HEIGHT, min, max, value, step, format, setter);
        rows.add(new Row(slider, Component.m_237115_("config.physiology." + key), Component.m_237115_("config.physiology." + key + ".desc")));
        this.m_142416_(slider);
    }

    private void addToggle(String key, boolean value, Consumer<Boolean> setter) {
        int index = rows.size();
        // The cycle button gets an empty caption and passes every new value to setter, which
        // writes the matching screen field.
        CycleButton<Boolean> button = CycleButton.m_168916_(value).m_168936_(left + rowWidth - WIDGET_WIDTH, TOP + index * ROW_HEIGHT, WIDGET_WIDTH, WIDGET_HEIGHT, Component.m_237119_(), (cycleButton, newValue) -> setter.accept(newValue));
        rows.add(new Row(button, Component.m_237115_("config.physiology." + key), Component.m_237115_("config.physiology." + key + ".desc")));
        this.m_142416_(button);
    }

    /**
     * Counts the whole rows that fit between TOP and the reserved bottom band, never fewer than 1.
     * With f_96544_ = 240 this is (240 - 64 - 34) / 22 = 6.
     */
    private int visibleRows() {
        return Math.max(1, (f_96544_ - BOTTOM_RESERVED - TOP) / ROW_HEIGHT);
    }

    /**
     * Every widget gets a y relative to scrollRow, including rows above or below the window.
     * Off-window rows have both f_93624_ and f_93623_ cleared, and the render loop skips their
     * labels by the same test.
     */
    private void layout() {
        int visible = visibleRows();
        for (int i = 0; i < rows.size(); i++) {
            AbstractWidget widget = rows.get(i).widget();
            int relative = i - scrollRow;
            boolean shown = relative >= 0 && relative < visible;
            widget.m_253211_(TOP + relative * ROW_HEIGHT);
            widget.f_93624_ = shown;
            widget.f_93623_ = shown;
        }
    }

    /**
     * A positive delta moves up one row and any other value moves down one, whatever its size. It
     * returns false when all rows fit or the clamp leaves scrollRow unchanged, so the event is not
     * consumed at either end.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int maxScroll = Math.max(0, rows.size() - visibleRows());
        if (maxScroll <= 0) {
            return false;
        }

        int direction = delta > 0.0D ? -1 : 1;
        int next = Mth.m_14045_(scrollRow + direction, 0, maxScroll);
        if (next != scrollRow) {
            scrollRow = next;
            layout();
            return true;
        }
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 14, 0xFFFFFF);

        int visible = visibleRows();
        hoveredDescription = Component.m_237119_();
        for (int i = 0; i < rows.size(); i++) {
            int relative = i - scrollRow;
            // Uses the same window test as layout, so no label is drawn for a hidden widget.
            if (relative < 0 || relative >= visible) {
                continue;
            }
            Row row = rows.get(i);
            // The label's y comes from the widget, which layout has already shifted for scrolling.
            int y = row.widget().m_252907_();
            graphics.m_280614_(f_96547_, row.label(), left + 4, y + 6, 0xE0E0E0, false);
            // The hover area spans the whole row width, label included, not only the widget.
            if (mouseX >= left && mouseX < left + rowWidth && mouseY >= y && mouseY < y + WIDGET_HEIGHT) {
                hoveredDescription = row.description();
            }
        }

        // With no row hovered, a hint is shown. Otherwise the description is wrapped to rowWidth
        // and at most two lines are drawn, 10 pixels apart, each centered.
        if (hoveredDescription.getString().isEmpty()) {
            graphics.m_280653_(f_96547_, Component.m_237115_("config.physiology.hint"), f_96543_ / 2, f_96544_ - 56, 0x808080);
        } else {
            List<FormattedCharSequence> lines = f_96547_.m_92923_(hoveredDescription, rowWidth);
            for (int i = 0; i < Math.min(2, lines.size()); i++) {
                FormattedCharSequence line = lines.get(i);
                graphics.m_280649_(f_96547_, line, (f_96543_ - f_96547_.m_92724_(line)) / 2, f_96544_ - 56 + i * 10, 0xA0A0A0, false);
            }
        }
        renderScrollbar(graphics, visible);
    }

    private void renderScrollbar(GuiGraphics graphics, int visible) {
        int total = rows.size();
        // Nothing is drawn when every row fits, so maxScroll below is always at least 1.
        if (total <= visible) {
            return;
        }
        int trackTop = TOP;
        int trackBottom = TOP + visible * ROW_HEIGHT;
        int x = left + rowWidth + 3;
        graphics.m_280509_(x, trackTop, x + 2, trackBottom, 0x30FFFFFF);
        int maxScroll = total - visible;
        // The bar height is the visible share of the track, with a minimum of 10. With 6 of 11
        // rows the track is 132 and the bar is 132*6/11 = 72, so scrollRow 5 of 5 puts the bar's
        // top at 34 + 60*5/5 = 94.
        int barHeight = Math.max(10, (trackBottom - trackTop) * visible / total);
        int barY = trackTop + (trackBottom - trackTop - barHeight) * scrollRow / Math.max(1, maxScroll);
        graphics.m_280509_(x, barY, x + 2, barY + barHeight, 0xA0FFFFFF);
    }

    /**
     * Only the screen fields change, and the config stays untouched until save. scrollRow goes
     * back to the top, and the rebuild is queued so the widgets are recreated showing the
     * defaults.
     */
    private void resetToDefaults() {
        PhysiologyConfig.Common common = PhysiologyConfig.COMMON;
        urineDrainRate = common.urineDrainRate.getDefault();
        urineFillIntervalSeconds = common.urineFillIntervalSeconds.getDefault();
        stoolDrainRate = common.stoolDrainRate.getDefault();
        stoolGainMultiplier = common.stoolGainMultiplier.getDefault();
        forceReduceAmount = common.forceReduceAmount.getDefault();
        forceCooldownSeconds = common.forceCooldownSeconds.getDefault();
        animalDigestionTime = common.animalDigestionTime.getDefault();
        animalPoopEnabled = common.animalPoopEnabled.getDefault();
        genderChangePotionEnabled = common.genderChangePotionEnabled.getDefault();
        requireContainerForPoop = common.requireContainerForPoop.getDefault();
        poopBlockDisappearEnabled = common.poopBlockDisappearEnabled.getDefault();
        scrollRow = 0;
        if (this.f_96541_ != null) {
            this.f_96541_.execute(() -> this.m_232761_()); // 重新初始化屏幕
        }
    }

    private void save() {
        // The packet is sent only when f_96541_ and m_91403_() are non-null and m_91091_() is
        // false. Otherwise the values are written into the local config entries and the spec is
        // saved.
        if (this.f_96541_ != null && this.f_96541_.m_91403_() != null && !this.f_96541_.m_91091_()) {
            NetworkHandler.CHANNEL.sendToServer(new PacketUpdateConfig(
                    urineDrainRate,
                    urineFillIntervalSeconds,
                    stoolDrainRate,
                    stoolGainMultiplier,
                    forceReduceAmount,
                    forceCooldownSeconds,
                    animalDigestionTime,
                    animalPoopEnabled,
                    genderChangePotionEnabled,
                    requireContainerForPoop,
                    poopBlockDisappearEnabled));
        } else {
            PhysiologyConfig.Common common = PhysiologyConfig.COMMON;
            common.urineDrainRate.set(urineDrainRate);
            common.urineFillIntervalSeconds.set(urineFillIntervalSeconds);
            common.stoolDrainRate.set(stoolDrainRate);
            common.stoolGainMultiplier.set(stoolGainMultiplier);
            common.forceReduceAmount.set(forceReduceAmount);
            common.forceCooldownSeconds.set(forceCooldownSeconds);
            common.animalDigestionTime.set(animalDigestionTime);
            common.animalPoopEnabled.set(animalPoopEnabled);
            common.genderChangePotionEnabled.set(genderChangePotionEnabled);
            common.requireContainerForPoop.set(requireContainerForPoop);
            common.poopBlockDisappearEnabled.set(poopBlockDisappearEnabled);
            // A failed save is only logged. The entries set above keep their new values, and the
            // screen still closes.
            try {
                PhysiologyConfig.COMMON_SPEC.save();
            } catch (Exception e) {
                Physiology.LOGGER.error("保存生理模组配置失败", e);
            }
        }
        // The confirmation is shown after either branch, just before returning to parent.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("config.physiology.saved"), true);
        }
        this.m_7379_(); // 关闭配置屏幕，返回上一级屏幕。
    }

    @Override
    public void m_7379_() {
        // Without f_96541_ nothing happens and this screen stays open.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(parent);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Pairs a widget with its translated label and description, so hover lookup and rendering use
     * the same index as layout.
     */
    private record Row(AbstractWidget widget, Component label, Component description) {
    }

    /**
     * Maps the base slider's 0..1 value onto min..max, snaps it to multiples of step and reports
     * each change through onChange.
     */
    private static final class NumberSlider extends AbstractSliderButton {
        private final double min;
        private final double max;
        private final double step;
        private final String format;
        private final DoubleConsumer onChange;
        private double current;

        NumberSlider(int x, int y, int width, int height, double min, double max, double value, double step,
                String format, DoubleConsumer onChange) {
            // The start value is clamped and normalized. For example, 60 on 5..300 gives
            // (60-5)/295 ≈ 0.186. Every caller here passes max greater than min.
            super(x, y, width, height, Component.m_237119_(), (Mth.m_14008_(value, min, max) - min) / (max - min));
            this.min = min;
            this.max = max;
            this.step = step;
            this.format = format;
            this.onChange = onChange;
            this.current = Mth.m_14008_(value, min, max);
            m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Locale.ROOT keeps the decimal separator a dot whatever the user's locale is.
            this.m_93666_(Component.m_237113_(String.format(Locale.ROOT, format, current)));
        }

        @Override
        protected void m_5697_() {
            // The fraction is mapped back to the range, rounded to the nearest step and clamped.
            // On 10..3600 with step 5, a fraction of 0.25 gives raw 907.5, and 181.5 rounds to
            // 182, so current is 910. f_93577_ itself is not snapped here.
            double raw = min + this.f_93577_ * (max - min);
            current = Mth.m_14008_(Math.round(raw / step) * step, min, max);
            onChange.accept(current);
            m_5695_();
        }
    }
}
