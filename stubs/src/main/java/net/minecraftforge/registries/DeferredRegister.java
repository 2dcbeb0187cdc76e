// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: entries of one mod for one registry, registered when the registry's RegisterEvent comes.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    @SuppressWarnings("unchecked")
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<?>> key, String modid) {
        return new DeferredRegister<>((ResourceKey<? extends Registry<B>>) key, modid);
    }

    /**
     * Unlike Forge, this checks neither for a name already added nor for a call after the registry
     * event has fired; a repeated name fails only later, in ForgeRegistry.register.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name), registryKey);
        @SuppressWarnings("unchecked")
        RegistryObject<T> asT = (RegistryObject<T>) object;
        entries.put(asT, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> entry : entries.entrySet())
                event.register(registryKey, entry.getKey().getId(), () -> entry.getValue().get());
        });
    }
}
