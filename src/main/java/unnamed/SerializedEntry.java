/*
 * Holds one binary entry made of a format number, a header, a layout taken from a table of types
 * and a set of equally sized byte sections. parse reads this shape from several kinds of input.
 * getEncoded writes the fields back in the same order: format, header encoding, layout type, then
 * the raw sections. equals and hashCode both treat the payload by content, through the Arrays deep
 * methods.
 */
package unnamed;

import org.bouncycastle.util.Encodable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class SerializedEntry implements Encodable {
    public final int format;
    public final EntryHeader header;
    public final EntryLayout layout;
    public final byte[][] payload;

    public SerializedEntry(int format, EntryHeader identifier, EntryLayout meta, byte[][] data) {
        this.format = format;
        this.header = identifier;
        this.layout = meta;
        this.payload = data;
    }

    public static SerializedEntry parse(Object input) throws IOException {
        // An entry passes through unchanged, so parse can be called on a value that may already be
        // parsed.
        if (input instanceof SerializedEntry) {
            return (SerializedEntry) input;
        }
        if (input instanceof DataInputStream) {
            DataInputStream dataInput = (DataInputStream) input;
            int format = dataInput.readInt();
            // The header reads from the same stream, so it has to come right after the format int.
            EntryHeader identifier = EntryHeader.parse(input);
            int metaType = dataInput.readInt();
            // An unknown type stops parsing here, before any payload bytes are read.
            EntryLayout meta = EntryLayout.byType.get(metaType);
            if (meta == null) {
                throw new IOException("unknown layout type " + metaType);
            }
            // The layout fixes both counts: a layout with count 3 and size 32, for example, reads
            // three arrays of 32 bytes, 96 bytes in all, and readFully throws if the stream ends
            // early.
            byte[][] data = new byte[meta.count][];
            for (int i = 0; i < data.length; i++) {
                byte[] buffer = new byte[meta.size];
                data[i] = buffer;
                dataInput.readFully(buffer);
            }
            return new SerializedEntry(format, identifier, meta, data);
        }
        if (input instanceof byte[]) {
            DataInputStream dataInput = null;
            try {
                // The stream is closed in the finally block whether the recursive parse returns or
                // throws.
                dataInput = new DataInputStream(new ByteArrayInputStream((byte[]) input));
                return parse(dataInput);
            } finally {
                if (dataInput != null) {
                    dataInput.close();
                }
            }
        }
        if (input instanceof InputStream) {
            return parse(Ints.wrap((InputStream) input));
        }
        DispatchingAction.throwIllegalArgument(input, "cannot parse ");
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SerializedEntry.class != other.getClass()) {
            return false;
        }
        SerializedEntry entry = (SerializedEntry) other;
        if (this.format == entry.format) {
            EntryHeader currentHeader = this.header;
            EntryHeader otherHeader = entry.header;
            if (currentHeader != null ? currentHeader.equals(otherHeader) : otherHeader == null) {
                // Layouts are compared by reference, not with equals.
                if (this.layout != entry.layout) {
                    return false;
                }
                return Arrays.deepEquals(this.payload, entry.payload);
            }
        }
        return false;
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        DerWriter writer = new DerWriter();
        writer.writeInt32(this.format);
        writer.writeBytes(this.header.getEncoded());
        writer.writeInt32(this.layout.type);
        for (byte[] section : this.payload) {
            try {
                writer.buffer.write(section);
            } catch (Exception e) {
                StaticHelperAdapter.throwWrapped(e.getMessage(), e);
                return null;
            }
        }
        return writer.buffer.toByteArray();
    }

    @Override
    public final int hashCode() {
        int result = this.format * 31;
        EntryHeader currentHeader = this.header;
        return Arrays.deepHashCode(this.payload) + ((this.layout.hashCode() + ((result + (currentHeader != null ? currentHeader.hashCode() : 0)) * 31)) * 31);
    }
}
