// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what a loot roll is given: the level, the parameters and the luck.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public ServerLevel m_287258_() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            if (value == null)
                params.remove(param);
            else
                params.put(param, value);
            return this;
        }

        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        public LootParams m_287235_(LootContextParamSet set) {
            return new LootParams(level, new HashMap<>(params), luck);
        }
    }
}
