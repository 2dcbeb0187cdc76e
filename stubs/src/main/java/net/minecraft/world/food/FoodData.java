// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's hunger: food level (starts full) and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public boolean m_38721_() {
        return foodLevel < 20;
    }
}
