// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the states of a block: one per combination of its property values, the first the default.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties;
    private final List<S> states;

    private StateDefinition(Map<String, Property<?>> properties, List<S> states) {
        this.properties = properties;
        this.states = states;
    }

    public S m_61090_() {
        return states.get(0);
    }

    public List<S> m_61056_() {
        return states;
    }

    public Property<?> m_61081_(String name) {
        return properties.get(name);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            // A second property of the same name replaces the first here, unlike vanilla, which
            // throws for a duplicate or invalid name.
            for (Property<?> p : added)
                properties.put(p.m_61708_(), p);
            return this;
        }

        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(Map.of()));
            for (Property<?> p : properties.values()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combo : combos)
                    for (Comparable<?> value : p.m_6908_()) {
                        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                        m.put(p, value);
                        next.add(m);
                    }
                combos = next;
            }
            List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos)
                states.add(factory.apply(owner, combo));
            return new StateDefinition<>(Collections.unmodifiableMap(properties), states);
        }
    }
}
