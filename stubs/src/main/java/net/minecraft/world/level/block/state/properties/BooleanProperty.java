// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a true/false block-state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name);
    }

    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> m_6908_() {
        return List.of(true, false);
    }
}
