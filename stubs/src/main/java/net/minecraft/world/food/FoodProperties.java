// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what eating an item gives.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38765_() {
            canAlwaysEat = true;
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, canAlwaysEat);
        }
    }
}
