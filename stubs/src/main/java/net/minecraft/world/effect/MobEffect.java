// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob effect: category, colour and attribute modifiers.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    public int m_19484_() {
        return color;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (amplifier + 1);
    }

    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = map.m_22146_(attribute);
            if (instance != null)
                instance.m_22120_(modifier.m_22209_());
        });
    }

    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = map.m_22146_(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.m_22209_());
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(), modifier.m_22214_(), m_7048_(amplifier, modifier), modifier.m_22217_()));
            }
        });
    }

    /**
     * Always false here, so no effect acts on its own ticks; in the game regeneration, poison and
     * wither return true at intervals set by the amplifier.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
