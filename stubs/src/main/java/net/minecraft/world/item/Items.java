// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla items the mod names, registered with the game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42455_ = register("milk_bucket", new MilkBucketItem(new Item.Properties().m_41487_(1)));

    private Items() {
    }

    static Item register(String name, Item item) {
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(name), item);
        return item;
    }
}
