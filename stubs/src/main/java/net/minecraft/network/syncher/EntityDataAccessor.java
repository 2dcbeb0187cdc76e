// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the id and serializer of one synced value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int f_135010_, EntityDataSerializer<T> f_135011_) {
    public int m_135015_() {
        return f_135010_;
    }

    public EntityDataSerializer<T> m_135016_() {
        return f_135011_;
    }
}
