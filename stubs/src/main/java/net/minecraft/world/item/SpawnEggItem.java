// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a spawn egg: used on a block it spawns its type there (on the clicked face when the block is solid) and is used up.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, Properties properties) {
        super(properties);
        this.defaultType = type;
    }

    public EntityType<?> m_43228_(CompoundTag tag) {
        return defaultType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverLevel))
            return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos clicked = context.m_8083_();
        BlockPos pos = level.m_8055_(clicked).m_60812_(level, clicked).m_83281_() ? clicked : clicked.m_121945_(context.m_43719_());
        if (m_43228_(stack.m_41783_()).m_262496_(serverLevel, pos, MobSpawnType.SPAWN_EGG) != null)
            stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
