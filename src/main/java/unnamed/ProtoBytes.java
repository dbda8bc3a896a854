package unnamed;

import java.nio.charset.Charset;

/**
 * An immutable run of bytes as the protobuf-lite lazy string list (LazyStringArrayList) may hold
 * an element before it is decoded (the library's ByteString; ByteSequence, the name the copy
 * used, is another class here). Nothing in this copy puts one into a list.
 */
public final class ProtoBytes {
    public final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int length() {
        return this.bytes.length;
    }

    public String decode(Charset charset) {
        return new String(this.bytes, charset);
    }

    public boolean isValidUtf8() {
        return FloatRounding.isValidUtf8(this.bytes.length, this.bytes);
    }
}
