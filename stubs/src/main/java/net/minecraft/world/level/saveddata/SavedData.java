// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: saved data (marking it dirty does nothing: the stand-in never saves).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
    }
}
