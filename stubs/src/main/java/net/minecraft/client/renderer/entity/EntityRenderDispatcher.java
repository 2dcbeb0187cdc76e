// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the renderer of each entity type; renders an entity at a camera-relative position.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Draws only through the entity's renderer, while Minecraft's dispatcher also applies its render
 * offset and draws flames and the shadow.
 */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public void register(EntityType<?> type, EntityRenderer<?> renderer) {
        renderers.put(type, renderer);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
