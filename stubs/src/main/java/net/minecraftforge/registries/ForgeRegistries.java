// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the Forge view of the game registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;

/**
 * Only seven registries get constants here, while Forge's own ForgeRegistries also holds others
 * such as enchantments, potions and recipe serializers.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = RegistryManager.get(Keys.BLOCKS);
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = RegistryManager.get(Keys.ITEMS);
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = RegistryManager.get(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPES = RegistryManager.get(Keys.PARTICLE_TYPES);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.get(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.get(Keys.SOUND_EVENTS);
    public static final IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPES = RegistryManager.get(Keys.BLOCK_ENTITY_TYPES);

    private ForgeRegistries() {
    }

    /** The registries RegisterEvent visits, in order: Forge's own list first, then every other. */
    public static java.util.List<ForgeRegistry<?>> ordered() {
        java.util.List<ForgeRegistry<?>> out = new java.util.ArrayList<>();
        for (ResourceKey<? extends Registry<?>> key : java.util.List.of(Keys.BLOCKS, Keys.ITEMS, Keys.MOB_EFFECTS, Keys.SOUND_EVENTS, Keys.ENTITY_TYPES, Keys.BLOCK_ENTITY_TYPES, Keys.PARTICLE_TYPES))
            out.add(RegistryManager.get((ResourceKey) key));
        out.add(RegistryManager.get((ResourceKey) net.minecraft.core.registries.Registries.f_279569_));
        for (ForgeRegistry<?> r : RegistryManager.all())
            if (!out.contains(r) && !DATA_DRIVEN.contains(r.getRegistryKey().m_135782_().m_135815_()))
                out.add(r);
        return out;
    }

    private static final java.util.Set<String> DATA_DRIVEN = java.util.Set.of("dimension", "worldgen/biome", "worldgen/structure", "damage_type");

    public static final class Keys {
        public static final ResourceKey<Registry<net.minecraft.world.level.block.Block>> BLOCKS = key("block");
        public static final ResourceKey<Registry<net.minecraft.world.item.Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<net.minecraft.world.entity.EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<net.minecraft.core.particles.ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("sound_event");
        public static final ResourceKey<Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");

        private Keys() {
        }

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.m_135788_(new ResourceLocation(name));
        }
    }
}
