// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the attributes and base values a type of living entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static Builder m_22244_() {
        return new Builder();
    }

    public Map<Attribute, Double> values() {
        return values;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder m_22266_(Attribute attribute) {
            values.put(attribute, attribute.m_22082_());
            return this;
        }

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(new LinkedHashMap<>(values));
        }
    }
}
