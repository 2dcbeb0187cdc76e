// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an entity that can have an owner.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();
}
