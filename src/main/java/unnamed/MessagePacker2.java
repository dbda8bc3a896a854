package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.buffer.MessageBufferOutput;
import org.msgpack.core.buffer.OutputStreamBufferOutput;

/** A msgpack writer (org.msgpack.core.MessagePacker) under the write names the program's codecs use. */
public class MessagePacker2 extends MessagePacker {
    public MessagePacker2(MessageBufferOutput out) {
        super(out, MessagePack.DEFAULT_PACKER_CONFIG);
    }

    public MessagePacker2(OutputStream out) {
        this(new OutputStreamBufferOutput(out));
    }

    public void writeNil() throws IOException {
        packNil();
    }

    public void writeBoolean(boolean value) throws IOException {
        packBoolean(value);
    }

    /** One raw byte: a msgpack format byte (0xc3/0xc2 for true/false) or a positive fixint. */
    public void writeByte(byte value) throws IOException {
        writePayload(new byte[]{value});
    }

    public void writeValue(long value) throws IOException {
        packLong(value);
    }

    /** Writes one raw byte (a msgpack format byte) without a header. */
    public void writeFormatByte(byte value) throws IOException {
        writePayload(new byte[]{value});
    }

    public void writeLong(long value) throws IOException {
        packLong(value);
    }

    public void writeShort(short value) throws IOException {
        packShort(value);
    }

    public void writeInt(int value) throws IOException {
        packInt(value);
    }

    public void writeDouble(double value) throws IOException {
        packDouble(value);
    }

    public void writeString(String value) throws IOException {
        packString(value);
    }

    public void packKey(String value) throws IOException {
        packString(value);
    }

    public void writeArrayHeader(int size) throws IOException {
        packArrayHeader(size);
    }

    public void writeMapSize(int size) throws IOException {
        packMapHeader(size);
    }

    public void writeBinaryHeader(int size) throws IOException {
        packBinaryHeader(size);
    }

    public void writeBytes(byte[] bytes) throws IOException {
        writePayload(bytes);
    }

    /** One raw byte (a msgpack format byte) without a header. */
    public void packRawByte(byte value) throws IOException {
        writePayload(new byte[]{value});
    }

    public void writeByte1(byte value) throws IOException {
        packRawByte(value);
    }

    /** A positive fixint or the smallest int format that holds the value. */
    public void packIntHeader(int value) throws IOException {
        packInt(value);
    }

    /** A format byte followed by its big-endian payload. */
    public void writeByte(byte format, byte value) throws IOException {
        writePayload(new byte[]{format, value});
    }

    public void writeShort(byte format, short value) throws IOException {
        writePayload(ByteBuffer.allocate(3).put(format).putShort(value).array());
    }

    public void writeInt32(byte format, int value) throws IOException {
        writePayload(ByteBuffer.allocate(5).put(format).putInt(value).array());
    }

    public void writeLong64(byte format, long value) throws IOException {
        writePayload(ByteBuffer.allocate(9).put(format).putLong(value).array());
    }
}
