// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: something that names an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
