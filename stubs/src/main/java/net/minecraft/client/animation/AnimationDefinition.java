// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an animation's length and looping (no keyframe channels).
package net.minecraft.client.animation;

public record AnimationDefinition(float lengthInSeconds, boolean looping) {
    public static class Builder {
        private final float length;
        private boolean looping;

        private Builder(float length) {
            this.length = length;
        }

        public static Builder m_232275_(float length) {
            return new Builder(length);
        }

        public Builder m_232274_() {
            looping = true;
            return this;
        }

        public AnimationDefinition m_232282_() {
            return new AnimationDefinition(length, looping);
        }
    }
}
