// Stand-in for net.minecraft.world.level.block.state.StateDefinition: every state of an owner, built from its properties.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<Property<?>> properties; private final List<S> states;
    private StateDefinition(List<Property<?>> properties, List<S> states) { this.properties = properties; this.states = states; }
    public S m_61090_() { return states.get(0); }
    public List<S> m_61056_() { return states; }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner; private final Map<String, Property<?>> props = new LinkedHashMap<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * A second property with the same name silently replaces the first in this stub, unlike
         * Minecraft, which throws.
         */
        public Builder<O, S> m_61104_(Property<?>... ps) { for (Property<?> p : ps) props.put(p.m_61708_(), p); return this; }
        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = List.of(new LinkedHashMap<>());
            for (Property<?> p : props.values()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> c : combos) for (Comparable<?> v : p.m_6908_()) { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) { S s = factory.apply(owner, Collections.unmodifiableMap(c)); s.table = table; table.put(c, s); states.add(s); }
            return new StateDefinition<>(List.copyOf(props.values()), List.copyOf(states));
        }
    }
}
