// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an attribute's base value and modifiers, computed as the game does.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22125_(AttributeModifier modifier) {
        m_22118_(modifier);
        permanent.add(modifier.m_22209_());
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
        permanent.remove(id);
    }

    /**
     * Recomputed on every call, where the game caches the value until a modifier or base value
     * changes.
     */
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
                value += m.m_22218_();
        double result = value;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
                result += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                result *= 1.0D + m.m_22218_();
        return attribute.m_6740_(result);
    }
}
