// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what a loot roll is given: the level (parameters and luck are not kept).
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel m_287258_() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            return this;
        }

        public Builder m_287239_(float luck) {
            return this;
        }

        public LootParams m_287235_(LootContextParamSet set) {
            return new LootParams(level);
        }
    }
}
