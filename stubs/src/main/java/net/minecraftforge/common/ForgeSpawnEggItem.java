// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: Forge's spawn egg, whose type is read from a supplier when used.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(null, props);
        this.typeSupplier = type;
    }

    @Override
    public EntityType<?> m_43228_(CompoundTag tag) {
        return typeSupplier.get();
    }
}
