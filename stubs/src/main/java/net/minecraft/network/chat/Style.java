// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a text style: colour, bold, obfuscated.
package net.minecraft.network.chat;

public record Style(Integer color, Boolean bold, Boolean obfuscated) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_178520_(int color) {
        return new Style(color, bold, obfuscated);
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold, obfuscated);
    }

    public Style m_178524_(boolean obfuscated) {
        return new Style(color, bold, obfuscated);
    }
}
