/*
 * Extends the msgpack MessageUnpacker so the codecs can read values under their own names. Each
 * method hands straight to one unpacker call, and several names share one call, such as readNil
 * and readNull, or the three header readers for arrays and for binary data. Reads move forward
 * through the input in order, so a caller must read each header before the values or bytes it
 * counts.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.core.buffer.ArrayBufferInput;
import org.msgpack.core.buffer.InputStreamBufferInput;
import org.msgpack.core.buffer.MessageBufferInput;

/** A msgpack reader (org.msgpack.core.MessageUnpacker) under the read names the program's codecs use. */
public class ByteReader extends MessageUnpacker {
    public ByteReader(MessageBufferInput in, MessagePack.UnpackerConfig config) {
        super(in, config);
    }

    /**
     * Reads from the array's start to its end with the default unpacker settings.
     */
    public static ByteReader of(byte[] bytes) {
        return new ByteReader(new ArrayBufferInput(bytes), MessagePack.DEFAULT_UNPACKER_CONFIG);
    }

    public static ByteReader of(InputStream in) {
        return new ByteReader(new InputStreamBufferInput(in), MessagePack.DEFAULT_UNPACKER_CONFIG);
    }

    /**
     * Looks at the next value's format without consuming it, so the following read still gets that
     * value.
     */
    public ValueType peekType() throws IOException {
        return ValueType.of(getNextFormat());
    }

    public ValueType getNextType() throws IOException {
        return peekType();
    }

    public boolean hasNextValue() throws IOException {
        return hasNext();
    }

    /**
     * Skips count whole values; a map or array counts as one value along with everything inside
     * it.
     */
    public void skip(int count) throws IOException {
        skipValue(count);
    }

    public void readNil() throws IOException {
        unpackNil();
    }

    public void readNull() throws IOException {
        unpackNil();
    }

    public boolean readBoolean() throws IOException {
        return unpackBoolean();
    }

    public byte readByte() throws IOException {
        return unpackByte();
    }

    public short readShort() throws IOException {
        return unpackShort();
    }

    public int readInt() throws IOException {
        return unpackInt();
    }

    public long readLong() throws IOException {
        return unpackLong();
    }

    public double readDouble() throws IOException {
        return unpackDouble();
    }

    public String readString() throws IOException {
        return unpackString();
    }

    public int readMapSize() throws IOException {
        return unpackMapHeader();
    }

    public int readArrayHeader() throws IOException {
        return unpackArrayHeader();
    }

    public int readArraySize() throws IOException {
        return unpackArrayHeader();
    }

    public int readCount() throws IOException {
        return unpackArrayHeader();
    }

    public int readBinaryHeader() throws IOException {
        return unpackBinaryHeader();
    }

    public int readBinaryLength() throws IOException {
        return unpackBinaryHeader();
    }

    public int readLength() throws IOException {
        return unpackBinaryHeader();
    }

    /**
     * Fills the whole array from the input, so it should be sized by the length readBinaryHeader
     * returned just before.
     */
    public void readFully(byte[] bytes) throws IOException {
        readPayload(bytes);
    }
}
