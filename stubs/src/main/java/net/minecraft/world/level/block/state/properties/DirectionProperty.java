// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block-state property over some directions.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) {
        super(name, values);
    }

    public static DirectionProperty m_156003_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }
}
