// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what a food gives: nutrition, saturation modifier, whether it can always be eaten, whether it is meat.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean isMeat;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean isMeat) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
        this.isMeat = isMeat;
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }

    public boolean m_38747_() {
        return canAlwaysEat;
    }

    public boolean m_38746_() {
        return isMeat;
    }

    /**
     * Unlike the game's builder, this one has no effect or fast-food setting, so every food here
     * carries no effects and takes the full eating time.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean isMeat;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        public Builder m_38757_() {
            this.isMeat = true;
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, isMeat);
        }
    }
}
