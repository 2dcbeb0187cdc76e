// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what receives a command's feedback.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void m_213846_(Component message);

    default boolean m_6999_() {
        return true;
    }

    default boolean m_7028_() {
        return true;
    }
}
