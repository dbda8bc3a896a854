/*
 * Writes ASN.1 DER-style bytes into one ByteArrayOutputStream. It appends pre-encoded objects and
 * raw bytes, writes length fields and tag headers, and emits nested values by calling each
 * MsgValue's writeTo with this writer. newSequence and newSet wrap the same buffer, so all output
 * lands in one stream in call order. The static size helpers return the byte counts that
 * writeLength and writeTagHeader actually produce.
 */
package unnamed;

import org.bouncycastle.util.Encodable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DerWriter {
    public final ByteArrayOutputStream buffer;

    public DerWriter() {
        this.buffer = new ByteArrayOutputStream();
    }

    public DerWriter(ByteArrayOutputStream buffer) {
        this.buffer = buffer;
    }

    /**
     * Failures from getEncoded or from the write go to QueueDialogAdapter.throwWrapped with their
     * message instead of being declared.
     */
    public void writeEncoded(Encodable value) {
        try {
            byte[] data = value.getEncoded();
            buffer.write(data);
        } catch (Exception e) {
            QueueDialogAdapter.throwWrapped(e.getMessage(), e);
        }
    }

    public void writeBytes(byte[] data) {
        try {
            buffer.write(data);
        } catch (Exception e) {
            QueueDialogAdapter.throwWrapped(e.getMessage(), e);
        }
    }

    public DerOutput newSequence() {
        return new DerOutput(buffer);
    }

    public DerSetOutput newSet() {
        return new DerSetOutput(buffer);
    }

    /**
     * Writes v big-endian as four bytes, e.g. 0x01020304 gives 01 02 03 04.
     */
    public void writeInt32(int v) {
        buffer.write((byte) (v >>> 24));
        buffer.write((byte) (v >>> 16));
        buffer.write((byte) (v >>> 8));
        buffer.write((byte) v);
    }

    public void writeByte(int b) throws IOException {
        buffer.write(b);
    }

    public void writeRange(byte[] data, int offset, int length) throws IOException {
        buffer.write(data, offset, length);
    }

    /**
     * Lengths up to 127 use the one-byte short form. Larger lengths use the long form: a byte
     * 0x80|count, then count big-endian bytes, e.g. 300 gives 82 01 2C.
     */
    public void writeLength(int length) throws IOException {
        if (length <= 0x7F) {
            writeByte(length);
            return;
        }

        int length2 = length;
        int size = 1;

        // Counts the bytes needed for length: 300 shifts to 1 and then to 0, so size ends at 2.
        while (true) {
            length2 >>>= 8;

            if (length2 == 0) {
                break;
            }

            size++;
        }

        byte[] bytes = new byte[size + 1];

        bytes[0] = (byte)(size | 0x80);

        length2 = length;

        // Fills from the last byte backwards, so the most significant byte lands right after the
        // count byte.
        for (int i = size; i >= 1; i--) {
            bytes[i] = (byte)length2;
            length2 >>>= 8;
        }

        writeRange(bytes, 0, bytes.length);
    }

    public void writeK0Array(ViewFactory[] destArray) throws IOException {
        for (int i = 0; i < destArray.length; i++) {
            MsgValue primitive = destArray[i].create();
            writeObject(primitive);
        }
    }

    /**
     * The tag byte is written only when explicit is true; the length and the octets always follow.
     */
    public void writeOctets(byte[] octets, int tag, boolean explicit) throws IOException {
        writeOptionalTag(tag, explicit);
        writeLength(octets.length);
        writeRange(octets, 0, octets.length);
    }

    /**
     * Indefinite-length form: 0x80 in place of a length, then each element, then two zero bytes as
     * the end marker.
     */
    public void writeIndefinite(boolean explicit, int tag, ViewFactory[] destArray) throws IOException {
        writeOptionalTag(tag, explicit);
        writeByte(0x80);
        writeK0Array(destArray);
        writeByte(0x00);
        writeByte(0x00);
    }

    /**
     * Tag numbers below 31 go into the low bits of the first byte. Larger ones set those bits to
     * 0x1F and follow with base-128 digits, with the high bit set on all but the last, e.g. 200
     * gives bufTag|1F, 81, 48.
     */
    public void writeTagHeader(int bufTag, int length) throws IOException {
        if (length < 0x1F) {
            writeByte(bufTag | length);
            return;
        }

        byte[] bytes = new byte[6];
        int i = 5;
        bytes[i] = (byte)(length & 0x7F);

        // Digits are built from the end of the six-byte array backwards, so i ends at the first
        // byte to write.
        while (length > 127) {
            length >>>= 7;
            bytes[--i] = (byte)(length & 0x7F | 0x80);
        }

        bytes[--i] = (byte)(bufTag | 0x1F);

        writeRange(bytes, i, bytes.length - i);
    }

    public void writeOptionalTag(int tag, boolean explicit) throws IOException {
        if (!explicit) {
            return;
        }

        writeByte(tag);
    }

    /**
     * Returns the size writeLength produces: 1 below 128, otherwise 1 plus the number of
     * significant bytes, e.g. 300 gives 3.
     */
    public static int lengthOfInt(int length) {
        if (length < 0x80) {
            return 1;
        }

        int size = 2;

        while ((length >>>= 8) != 0) {
            size++;
        }

        return size;
    }

    /**
     * Total element size: the length field, one extra byte when isImplicit is true, and the
     * content length.
     */
    public static int sizeWithFlag(int length, boolean isImplicit) {
        return lengthOfInt(length) + (isImplicit ? 1 : 0) + length;
    }

    /**
     * Mirrors writeTagHeader: 1 byte for tag numbers below 31, otherwise 2 plus one per further
     * 7-bit group, e.g. 200 gives 3.
     */
    public static int headerSize(int headerSize) {
        if (headerSize < 0x1F) {
            return 1;
        }

        int i = 2;

        while ((headerSize >>>= 7) != 0) {
            i++;
        }

        return i;
    }

    /**
     * Delegates to the value with true; writeC1Array does the same for each element, in array
     * order.
     */
    public void writeObject(MsgValue obj) throws IOException {
        obj.writeTo(this, true);
    }

    public void writeC1Array(MsgValue[] objects) throws IOException {
        for (int objectIdx = 0; objectIdx < objects.length; objectIdx++) {
            MsgValue object = objects[objectIdx];

            object.writeTo(this, true);
        }
    }
}
