// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: writes and reads one kind of synced value.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void m_6856_(FriendlyByteBuf buffer, T value);

    T m_6709_(FriendlyByteBuf buffer);

    default T m_7020_(T value) {
        return value;
    }

    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
