// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a ray between two points and what stops it (block colliders; fluids are not kept).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }

    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }

    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 m_45702_() {
        return from;
    }

    public Vec3 m_45693_() {
        return to;
    }
}
