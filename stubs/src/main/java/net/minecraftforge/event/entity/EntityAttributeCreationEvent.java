// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted on the mod bus after the registries are filled: each living type of the mod gets its attributes here.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (DefaultAttributes.m_22301_(entity))
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        DefaultAttributes.put(entity, map);
    }
}
