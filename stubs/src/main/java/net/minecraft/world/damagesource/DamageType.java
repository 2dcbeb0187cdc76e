// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a damage type: its message id.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268475_) {
    public String msgId() {
        return f_268677_;
    }
}
