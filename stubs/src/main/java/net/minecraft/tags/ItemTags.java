// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: item tag keys.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    private ItemTags() {
    }

    /** Forge: the item tag of that id. */
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.Keys.ITEMS, name);
    }
}
