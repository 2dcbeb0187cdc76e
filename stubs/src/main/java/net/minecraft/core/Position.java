// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a double position.
package net.minecraft.core;

public interface Position {
    double m_7096_();

    double m_7098_();

    double m_7094_();
}
