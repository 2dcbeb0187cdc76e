// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an armour piece, worn by being put in its armour slot (one to a stack).
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41487_(1));
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
