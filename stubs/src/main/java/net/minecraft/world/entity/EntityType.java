// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an entity type: factory (and Forge's client factory), category, size; vanilla types the mod names.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = vanilla("zombie", Builder.<net.minecraft.world.entity.monster.Zombie>m_20704_(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = vanilla("item", Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = vanilla("player", Builder.<net.minecraft.world.entity.player.Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private BiFunction<net.minecraftforge.network.PlayMessages.SpawnEntity, Level, T> customClientFactory;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        ((net.minecraftforge.registries.ForgeRegistry<EntityType<?>>) net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation(name), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** Forge: the client's copy of a spawned entity, made by the type's client factory if it has one. */
    public T customClientSpawn(net.minecraftforge.network.PlayMessages.SpawnEntity packet, Level level) {
        return customClientFactory == null ? m_20615_(level) : customClientFactory.apply(packet, level);
    }

    /** Creates, places, finalizes (through the Forge spawn event) and adds the entity. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null)
            return null;
        // The yaw here runs from 0 to 360, unlike Minecraft, which wraps the random spawn angle
        // into -180 to 180.
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.m_213780_().m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), reason, null, null);
            if (mob.isSpawnCancelled())
                return null;
        }
        // Passengers are not added here, and no ambient sound is played, unlike Minecraft, which
        // adds the entity together with its passengers.
        level.m_47205_(entity);
        return entity;
    }

    /** Makes the entity the tag names by its "id" and loads it from the tag; null for an unknown id. */
    public static Entity m_20645_(net.minecraft.nbt.CompoundTag tag, Level level, java.util.function.Function<Entity, Entity> onLoaded) {
        EntityType<?> type = ((net.minecraftforge.registries.ForgeRegistry<EntityType<?>>) net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES).getValue(new ResourceLocation(tag.m_128461_("id")));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null)
            return null;
        // Passengers listed in the tag are not loaded here, unlike Minecraft, which loads them
        // recursively.
        entity.m_20258_(tag);
        return onLoaded.apply(entity);
    }

    public MobCategory m_20674_() {
        return category;
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public boolean m_20672_() {
        return fireImmune;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ((net.minecraftforge.registries.ForgeRegistry<EntityType<?>>) net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES).getKey(type);
    }

    @Override
    public String toString() {
        ResourceLocation id = m_20613_(this);
        return id == null ? "unregistered entity type" : id.toString();
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private BiFunction<net.minecraftforge.network.PlayMessages.SpawnEntity, Level, T> customClientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>(null, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * The range is ignored in this stub, as are the interval and the Forge setters below,
         * unlike Minecraft and Forge, which keep these values for tracking the entity on clients.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<net.minecraftforge.network.PlayMessages.SpawnEntity, Level, T> factory) {
            this.customClientFactory = factory;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(factory, category, dimensions, fireImmune);
            type.customClientFactory = customClientFactory;
            return type;
        }
    }
}
