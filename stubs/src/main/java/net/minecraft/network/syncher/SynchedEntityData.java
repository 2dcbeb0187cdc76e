// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an entity's synced values by accessor id, with dirty tracking and packing.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

/**
 * Holds an entity's synced values by accessor id in ascending id order and marks each change
 * dirty, so packing returns only the values changed since the last pack. Accessor ids come from a
 * per-class counter that continues from the nearest superclass's last id.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new TreeMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) {
            id = ENTITY_ID_POOL.get(clazz) + 1;
        } else {
            int parent = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
                if (ENTITY_ID_POOL.containsKey(c)) {
                    parent = ENTITY_ID_POOL.get(c);
                    break;
                }
            id = parent + 1;
        }
        if (id > 254)
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.m_135015_();
        if (itemsById.containsKey(id))
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        itemsById.put(id, new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) itemsById.get(accessor.m_135015_());
        if (item == null)
            throw new IllegalArgumentException("Could not find data item " + accessor.m_135015_() + " in " + entity.getClass().getName());
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_276349_(accessor, value, false);
    }

    public <T> void m_276349_(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = item(accessor);
        if (force || !Objects.equals(value, item.value)) {
            // The entity is not notified of the change here, whereas the real setter calls the
            // entity's synced-data update hook.
            item.value = value;
            item.dirty = true;
            isDirty = true;
        }
    }

    /** The values changed since the last call, and clears their dirty marks. */
    public List<DataValue<?>> m_135378_() {
        List<DataValue<?>> out = null;
        if (isDirty) {
            for (DataItem<?> item : itemsById.values())
                if (item.dirty) {
                    item.dirty = false;
                    (out == null ? out = new ArrayList<>() : out).add(value(item));
                }
        }
        isDirty = false;
        return out;
    }

    public List<DataValue<?>> m_252804_() {
        List<DataValue<?>> out = null;
        for (DataItem<?> item : itemsById.values())
            if (!Objects.equals(item.value, item.initialValue))
                (out == null ? out = new ArrayList<>() : out).add(value(item));
        return out;
    }

    private static <T> DataValue<T> value(DataItem<T> item) {
        return new DataValue<>(item.accessor.m_135015_(), item.accessor.m_135016_(), item.accessor.m_135016_().m_7020_(item.value));
    }

    @SuppressWarnings("unchecked")
    public void m_135356_(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            DataItem<Object> item = (DataItem<Object>) itemsById.get(v.f_252469_());
            // Unknown ids and mismatched serializers are skipped silently and the entity is not
            // notified; the real method throws on a serializer mismatch and calls the entity's
            // update hooks.
            if (item != null && item.accessor.m_135016_() == v.f_252511_())
                item.value = v.f_252525_();
        }
    }

    public record DataValue<T>(int f_252469_, EntityDataSerializer<T> f_252511_, T f_252525_) {
        public void m_252897_(FriendlyByteBuf buffer) {
            int serializerId = EntityDataSerializers.m_135052_(f_252511_);
            if (serializerId < 0)
                throw new EncoderException("Unknown serializer type " + f_252511_);
            buffer.writeByte(f_252469_);
            buffer.m_130130_(serializerId);
            f_252511_.m_6856_(buffer, f_252525_);
        }

        public static DataValue<?> m_252860_(FriendlyByteBuf buffer, int id) {
            int serializerId = buffer.m_130242_();
            EntityDataSerializer<?> serializer = EntityDataSerializers.m_135048_(serializerId);
            if (serializer == null)
                throw new DecoderException("Unknown serializer type " + serializerId);
            return read(buffer, id, serializer);
        }

        private static <T> DataValue<T> read(FriendlyByteBuf buffer, int id, EntityDataSerializer<T> serializer) {
            return new DataValue<>(id, serializer, serializer.m_6709_(buffer));
        }
    }

    /**
     * These nested exceptions are thrown in place of netty's codec exceptions, which the real
     * class uses.
     */
    public static class EncoderException extends RuntimeException {
        public EncoderException(String message) {
            super(message);
        }
    }

    public static class DecoderException extends RuntimeException {
        public DecoderException(String message) {
            super(message);
        }
    }
}
