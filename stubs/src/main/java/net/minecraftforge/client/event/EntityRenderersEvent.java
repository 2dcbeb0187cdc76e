// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client registration of layer definitions and entity renderers.
package net.minecraftforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet models;

        public RegisterLayerDefinitions(EntityModelSet models) {
            this.models = models;
        }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            // The supplier runs at once here; the game stores it and calls it later.
            models.put(layer, supplier.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher;

        public RegisterRenderers(EntityRenderDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // The game keeps the provider and builds the renderer later; here it is built at once
            // from a context made with no arguments.
            dispatcher.register(type, provider.m_174009_(new EntityRendererProvider.Context()));
        }
    }
}
