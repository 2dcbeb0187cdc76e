// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a renderer whose model its layers draw.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M m_7200_();
}
