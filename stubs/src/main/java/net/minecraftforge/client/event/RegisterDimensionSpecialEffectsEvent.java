// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client registration of dimension special effects by id.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
    public void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        DimensionSpecialEffects.register(effectsId, effects);
    }
}
