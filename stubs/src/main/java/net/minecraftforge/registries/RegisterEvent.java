// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted once per registry on the mod bus; registers into that registry only.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, ForgeRegistry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registryKey.equals(key))
            ((ForgeRegistry<T>) registry).register(name, valueSupplier.get());
    }
}
