// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what every block shares: its properties (how long it takes to break).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }
    }
}
