// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a packet buffer wrapping a netty ByteBuf.
package net.minecraft.network;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a netty ByteBuf and forwards each call to it, adding VarInt and UUID codecs; unlike the
 * real class, it does not itself extend ByteBuf.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        // There is no five-byte limit here, whereas the real reader throws on a VarInt longer than
        // five bytes.
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    public FriendlyByteBuf m_130077_(UUID value) {
        source.writeLong(value.getMostSignificantBits());
        source.writeLong(value.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public byte readByte() {
        return source.readByte();
    }

    public short readUnsignedByte() {
        return source.readUnsignedByte();
    }

    public boolean isReadable() {
        return source.isReadable();
    }

    public int readerIndex() {
        return source.readerIndex();
    }

    public FriendlyByteBuf getBytes(int index, byte[] dst) {
        source.getBytes(index, dst);
        return this;
    }

    public boolean release() {
        return source.release();
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public int writerIndex() {
        return source.writerIndex();
    }
}
