// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the properties a block is built with.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final float destroyTime;
    protected final boolean hasCollision;

    protected BlockBehaviour(Properties properties) {
        this.destroyTime = properties.destroyTime;
        this.hasCollision = properties.hasCollision;
    }

    public static class Properties {
        float destroyTime;
        boolean hasCollision = true;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }
    }
}
