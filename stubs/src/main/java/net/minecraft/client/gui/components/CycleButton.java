// Stand-in for net.minecraft.client.gui.components.CycleButton: a button stepping through a list of values.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final Component caption;
    private final List<T> values;
    private final Function<T, Component> names;
    private final OnValueChange<T> onChange;
    private T value;

    CycleButton(int x, int y, int width, int height, Component caption, List<T> values, Function<T, Component> names, T value, OnValueChange<T> onChange) {
        super(x, y, width, height, caption);
        this.caption = caption; this.values = values; this.names = names; this.value = value; this.onChange = onChange;
        show();
    }

    /** onOffBuilder(initial) */
    public static Builder<Boolean> m_168916_(boolean initial) {
        return new Builder<>(List.of(true, false), b -> Component.m_237115_(b ? "options.on" : "options.off"), initial);
    }

    /** pressing steps to the next value and reports it */
    @Override
    public void m_5691_() {
        // Always steps forward in this stub, whereas the game's CycleButton steps back when shift
        // is held.
        value = values.get((values.indexOf(value) + 1) % values.size());
        show();
        onChange.m_168965_(this, value);
    }

    /** getValue */

    private void show() {
        Component name = names.apply(value);
        // In this stub an empty caption shows the value alone, whereas the game decides this by
        // the builder's displayOnlyValue flag.
        m_93666_(caption.getString().isEmpty() ? name : Component.m_237110_("options.generic_value", caption, name));
    }

    public interface OnValueChange<T> {
        void m_168965_(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final Function<T, Component> names;
        private final T initial;

        Builder(List<T> values, Function<T, Component> names, T initial) { this.values = values; this.names = names; this.initial = initial; }

        /** create(x, y, width, height, caption, onValueChange) */
        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onChange) {
            return new CycleButton<>(x, y, width, height, caption, values, names, initial, onChange);
        }
    }
}
