// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a value with its registry key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/**
 * A registry value paired with an optional key; a holder without a key matches no key and no
 * location.
 */
public interface Holder<T> {
    T m_203334_();

    boolean m_203565_(ResourceKey<T> key);

    default boolean m_203373_(net.minecraft.resources.ResourceLocation id) {
        return m_203543_().map(key -> key.m_135782_().equals(id)).orElse(false);
    }

    Optional<ResourceKey<T>> m_203543_();

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public boolean m_203565_(ResourceKey<T> other) {
            return key != null && key.equals(other);
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.ofNullable(key);
        }
    }
}
