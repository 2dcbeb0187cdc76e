// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an option's value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) {
        this.value = value;
    }

    public T m_231551_() {
        return value;
    }

    public void m_231514_(T value) {
        this.value = value;
    }
}
