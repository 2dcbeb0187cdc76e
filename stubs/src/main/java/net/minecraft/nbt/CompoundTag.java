// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an NBT compound kept as a map of typed values.
package net.minecraft.nbt;

import java.util.*;

/**
 * An NBT compound kept as an insertion-ordered map of wrapped primitives and nested tags; getters
 * fall back to zero, an empty value or null when a key is missing or holds another type.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private static final class Value implements Tag {
        final byte type;
        final Object value;

        Value(byte type, Object value) {
            this.type = type;
            this.value = value;
        }

        public byte m_7060_() {
            return type;
        }

        public Tag m_6426_() {
            return this;
        }
    }

    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    private Object raw(String key) {
        Object v = values.get(key);
        return v instanceof Value val ? val.value : null;
    }

    private Number number(String key) {
        Object v = raw(key);
        return v instanceof Number n ? n : 0;
    }

    public boolean m_128456_() {
        return values.isEmpty();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        if (v == null)
            return false;
        byte t = ((Tag) v).m_7060_();
        return t == type || (type == 99 && t >= TAG_BYTE && t <= TAG_DOUBLE);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public Tag m_128365_(String key, Tag tag) {
        return (Tag) values.put(key, tag);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, new Value(TAG_BYTE, (byte) (value ? 1 : 0)));
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public void m_128344_(String key, byte value) {
        values.put(key, new Value(TAG_BYTE, value));
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public void m_128405_(String key, int value) {
        values.put(key, new Value(TAG_INT, value));
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void m_128356_(String key, long value) {
        values.put(key, new Value(TAG_LONG, value));
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public void m_128350_(String key, float value) {
        values.put(key, new Value(TAG_FLOAT, value));
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public void m_128347_(String key, double value) {
        values.put(key, new Value(TAG_DOUBLE, value));
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public void m_128359_(String key, String value) {
        values.put(key, new Value(TAG_STRING, value));
    }

    public String m_128461_(String key) {
        Object v = raw(key);
        return v instanceof String s ? s : "";
    }

    public void m_128382_(String key, byte[] value) {
        // Byte arrays are copied on write and on read here, whereas the real compound stores the
        // caller's array and hands back that same array.
        values.put(key, new Value(TAG_BYTE_ARRAY, value.clone()));
    }

    public byte[] m_128463_(String key) {
        Object v = raw(key);
        return v instanceof byte[] b ? b.clone() : new byte[0];
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, new Value(TAG_INT_ARRAY, value));
    }

    public UUID m_128342_(String key) {
        Object v = raw(key);
        // A missing or non-UUID entry gives null here, whereas the real getter throws.
        return v instanceof UUID u ? u : null;
    }

    public boolean m_128403_(String key) {
        return raw(key) instanceof UUID;
    }

    public CompoundTag m_128469_(String key) {
        Object v = values.get(key);
        return v instanceof CompoundTag c ? c : new CompoundTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        // Nested compounds are replaced by copies, not merged key by key into existing nested
        // compounds as the real merge does.
        other.values.forEach((k, v) -> values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || !c.values.keySet().equals(values.keySet()))
            return false;
        for (String k : values.keySet()) {
            Object a = values.get(k), b = c.values.get(k);
            if (a instanceof Value va && b instanceof Value vb) {
                if (va.type != vb.type || !Objects.deepEquals(va.value, vb.value))
                    return false;
            } else if (!Objects.equals(a, b))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Values print raw, without the quoting and type suffixes of real SNBT.
        values.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v instanceof Value val ? val.value : v));
        return sb.append('}').toString();
    }
}
