// Stand-in for net.minecraft.world.level.block.state.StateHolder: an owner plus property values; setValue returns the shared state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> table;
    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { f_61112_ = owner; this.values = values; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + f_61112_);
        return (T) v;
    }
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V v) {
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        if (m.put(p, v) == null) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + f_61112_);
        // Even an unchanged value is looked up here, so the table must map each state's own values
        // back to that state; the game returns the same state without a look-up.
        S s = table.get(m);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + f_61112_);
        return s;
    }
    @Override public String toString() { return f_61112_ + (values.isEmpty() ? "" : values.toString()); }
}
