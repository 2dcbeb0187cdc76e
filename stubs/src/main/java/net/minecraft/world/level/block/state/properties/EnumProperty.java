// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block-state property over the values of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Collection<T> values) {
        super(name);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    @Override
    public Collection<T> m_6908_() {
        return values;
    }
}
