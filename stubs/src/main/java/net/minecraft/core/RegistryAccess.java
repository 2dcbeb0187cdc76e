// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the registries a level reads, by key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.RegistryManager;

public interface RegistryAccess {
    RegistryAccess INSTANCE = new RegistryAccess() {
    };

    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return RegistryManager.get((ResourceKey) key);
    }

    default <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.of(m_175515_(key));
    }
}
