// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the attribute suppliers of every living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {
    }

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // An unregistered type throws in this stub, while the game's getter returns null instead.
        if (supplier == null)
            throw new IllegalStateException("No attributes registered for " + type);
        return supplier;
    }

    public static boolean m_22301_(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
