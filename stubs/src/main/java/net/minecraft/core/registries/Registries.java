// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/**
 * Registry keys built from vanilla registry names, each in the default namespace as the real keys
 * are.
 */
public final class Registries {
    public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension");
    public static final ResourceKey<Registry<Biome>> f_256952_ = key("worldgen/biome");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.Structure>> f_256944_ = key("worldgen/structure");
    public static final ResourceKey<Registry<net.minecraft.world.level.block.Block>> f_256747_ = key("block");
    public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> f_268580_ = key("damage_type");
    public static final ResourceKey<Registry<net.minecraft.world.item.CreativeModeTab>> f_279569_ = key("creative_mode_tab");

    private Registries() {
    }

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
