// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a value with a serialised name.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
