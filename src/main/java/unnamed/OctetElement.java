/*
 * Holds the raw bytes of an ASN.1 OCTET STRING and writes them as DER through DerWriter, with
 * equality and hashing based on byte content.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** An ASN.1 OCTET STRING. */
public final class OctetElement extends MsgValue {
    public final byte[] bytes;

    public OctetElement(byte[] bytes) {
        // Null is rejected here, so later methods can read bytes.length without a check.
        if (bytes == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.bytes = bytes;
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        // 4 is the universal ASN.1 tag number for OCTET STRING.
        writer.writeOctets(bytes, 4, explicitTag);
    }

    @Override
    public int encodedSize(boolean withTag) {
        return DerWriter.sizeWithFlag(bytes.length, withTag);
    }

    @Override
    public boolean isEmpty() {
        // Even a zero-length array counts as non-empty.
        return false;
    }

    @Override
    public boolean equalsValue(MsgValue other) {
        return other instanceof OctetElement && Arrays.equals(bytes, ((OctetElement) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
