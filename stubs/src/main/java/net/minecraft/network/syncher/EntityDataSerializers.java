// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the serializers of synced values, with their wire ids.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Keeps the synced-value serializers in a list whose index is each one's wire id, and looks them
 * up by id or finds the id of a serializer.
 */
public final class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> BY_ID = new ArrayList<>();
    public static final EntityDataSerializer<Byte> f_135027_ = register(new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, Byte v) {
            b.writeByte(v);
        }

        public Byte m_6709_(FriendlyByteBuf b) {
            return b.readByte();
        }
    });
    public static final EntityDataSerializer<Integer> f_135028_ = register(new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, Integer v) {
            b.m_130130_(v);
        }

        public Integer m_6709_(FriendlyByteBuf b) {
            return b.m_130242_();
        }
    });
    public static final EntityDataSerializer<Boolean> f_135035_ = register(new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, Boolean v) {
            b.writeBoolean(v);
        }

        public Boolean m_6709_(FriendlyByteBuf b) {
            return b.readBoolean();
        }
    });
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = register(new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, Optional<UUID> v) {
            b.writeBoolean(v.isPresent());
            v.ifPresent(b::m_130077_);
        }

        public Optional<UUID> m_6709_(FriendlyByteBuf b) {
            return b.readBoolean() ? Optional.of(b.m_130259_()) : Optional.empty();
        }
    });

    private EntityDataSerializers() {
    }

    /**
     * Ids follow registration order, so byte, int, boolean and optional UUID get 0 to 3; the real
     * registry holds more serializers, so ids past the int serializer differ from the real wire
     * ids.
     */
    private static <T> EntityDataSerializer<T> register(EntityDataSerializer<T> serializer) {
        BY_ID.add(serializer);
        return serializer;
    }

    public static EntityDataSerializer<?> m_135048_(int id) {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }

    public static int m_135052_(EntityDataSerializer<?> serializer) {
        return BY_ID.indexOf(serializer);
    }
}
