// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a renderer that draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("textures/atlas/blocks.png");
    }
}
