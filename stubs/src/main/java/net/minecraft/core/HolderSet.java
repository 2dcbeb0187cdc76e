// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a set of registry entries.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> {
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return () -> list;
    }

    List<Holder<T>> contents();
}
