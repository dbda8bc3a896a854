package unnamed;

/** A fixed scratch buffer (KeyedHashCodec reads a varint's bytes into it). */
public final class ByteBuf {
    public final byte[] data;

    public ByteBuf(int size) {
        this.data = new byte[size];
    }
}
