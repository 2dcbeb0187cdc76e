// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: builds an entity renderer from the client's context (its baked model layers).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        public net.minecraft.client.model.geom.ModelPart m_174023_(net.minecraft.client.model.geom.ModelLayerLocation layer) {
            return net.minecraft.client.Minecraft.m_91087_().m_167973_().m_171103_(layer);
        }
    }
}
