// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: saved data with a dirty flag.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        dirty = true;
    }
}
