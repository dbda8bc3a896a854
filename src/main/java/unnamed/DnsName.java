package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A domain name as DNS messages carry it (RFC 1035 4.1.4): labels, each after its length byte,
 * ended by a zero byte; a name may end in a pointer (two bytes, top bits set) to a name written
 * earlier in the message. text is the name with dots between the labels (empty for the root).
 */
public final class DnsName {
    public final String text;
    public final List<String> labels;

    public DnsName(List<String> labels) {
        this.labels = labels;
        this.text = String.join(".", labels);
    }

    /** Reads a name at the stream's position; data is the whole message, which pointers point into. */
    public static DnsName parse(DataInputStream in, byte[] data) throws IOException {
        ArrayList<String> labels = new ArrayList<>();
        int length = in.readUnsignedByte();
        while (length != 0) {
            if ((length & 0xC0) == 0xC0) {
                int offset = ((length & 0x3F) << 8) | in.readUnsignedByte();
                readAt(data, offset, labels, new HashSet<>());
                break;
            }
            byte[] label = new byte[length];
            in.readFully(label);
            labels.add(new String(label, StandardCharsets.US_ASCII));
            length = in.readUnsignedByte();
        }
        return new DnsName(labels);
    }

    private static void readAt(byte[] data, int offset, List<String> labels, HashSet<Integer> seen) throws IOException {
        while (true) {
            if (offset >= data.length || !seen.add(offset)) {
                throw new IOException("bad name pointer " + offset);
            }
            int length = data[offset] & 0xFF;
            if (length == 0) {
                return;
            }
            if ((length & 0xC0) == 0xC0) {
                offset = ((length & 0x3F) << 8) | (data[offset + 1] & 0xFF);
                continue;
            }
            if (offset + 1 + length > data.length) {
                throw new IOException("name label past the message end");
            }
            labels.add(new String(data, offset + 1, length, StandardCharsets.US_ASCII));
            offset += 1 + length;
        }
    }

    /** Writes the name uncompressed: each label after its length, then the zero byte. */
    public final void writeTo(DataOutputStream out) throws IOException {
        for (String label : this.labels) {
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.writeByte(bytes.length);
            out.write(bytes);
        }
        out.writeByte(0);
    }

    /** The number of labels (0 for the root). */
    public final int level() {
        return this.labels.size();
    }

    /** The name cut to its last count labels (the ancestor at that level). */
    public final DnsName prefix(int count) {
        return new DnsName(new ArrayList<>(this.labels.subList(this.labels.size() - count, this.labels.size())));
    }

    /** Whether this name is the given name or below it (its labels end with the other's). */
    public final boolean matches(DnsName parent) {
        int offset = this.labels.size() - parent.labels.size();
        if (offset < 0) {
            return false;
        }
        for (int i = 0; i < parent.labels.size(); i++) {
            if (!this.labels.get(offset + i).equalsIgnoreCase(parent.labels.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
