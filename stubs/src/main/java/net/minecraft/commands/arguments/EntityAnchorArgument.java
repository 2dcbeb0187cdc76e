// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the point of an entity a look is taken from: its feet or its eyes.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 m_90377_(Entity entity) {
            return this == EYES ? entity.m_146892_() : entity.m_20182_();
        }
    }
}
