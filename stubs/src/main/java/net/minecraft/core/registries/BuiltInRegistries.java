// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the built-in registries the mod reads.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = RegistryManager.get(ForgeRegistries.Keys.ENTITY_TYPES);

    private BuiltInRegistries() {
    }
}
