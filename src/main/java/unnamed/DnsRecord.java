/*
 * Holds a DNS entry of name, type and class, and encodes it as the name followed by two 16-bit
 * fields. Records built from parts always get class IN; records parsed from a stream read name,
 * type and class in that same order. Equality and hashing both use the encoded bytes, so two
 * records match exactly when their encodings do.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class DnsRecord {
    public byte[] cachedBytes;
    public final DnsName name;
    public final DnsClass clazz;
    public final DnsRecordType type;

    public DnsRecord(DnsName name, DnsRecordType type) {
        this(name, type, 0);
    }

    public DnsRecord(DnsName name, DnsRecordType type, int ttl) {
        this.name = name;
        this.type = type;
        this.clazz = DnsClass.IN;
    }

    /**
     * Reads in wire order: the name, which is parsed with the byte array given alongside the
     * stream, then type and class as unsigned 16-bit values. The class is looked up in
     * DnsClass.byValue.
     */
    public DnsRecord(DataInputStream dataInputStream, byte[] bArr) throws IOException {
        this.name = DnsName.parse(dataInputStream, bArr);
        this.type = DnsRecordType.forValue(dataInputStream.readUnsignedShort());
        this.clazz = (DnsClass) DnsClass.byValue.get(dataInputStream.readUnsignedShort());
    }

    public final byte[] toBytes() {
        // The encoding is built once on first use and reused by equals, hashCode and later calls.
        // An IOException from the in-memory stream is rethrown through Helpers2.throwRuntime.
        if (this.cachedBytes == null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                this.name.writeTo(dataOutputStream);
                dataOutputStream.writeShort(this.type.value);
                dataOutputStream.writeShort(this.clazz.value);
                dataOutputStream.flush();
                this.cachedBytes = byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                Helpers2.throwRuntime(e);
            }
        }
        return this.cachedBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsRecord)) {
            return false;
        }
        // Comparing encodings makes two records equal when their name, type and class encode the
        // same, whichever constructor built them.
        if (Arrays.equals(toBytes(), ((DnsRecord) obj).toBytes())) {
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(toBytes());
    }

    @Override
    public final String toString() {
        // Formats as the name text, a dot, a tab, the class, a tab and then the type.
        return Helpers2.concat5(this.name.text, ".\t", String.valueOf(this.clazz), "\t", String.valueOf(this.type));
    }
}
