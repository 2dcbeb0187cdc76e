// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the attribute instances of one living entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier != null)
            supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }
}
