// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an NBT value with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_BYTE_ARRAY = 7, TAG_STRING = 8, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;

    byte m_7060_();

    Tag m_6426_();
}
