// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game's registries, by key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.RegistryManager;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return m_6632_(key).orElseThrow();
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.of(RegistryManager.get((ResourceKey<Registry<E>>) (Object) key));
    }
}
