/*
 * Wraps a byte array as an encodable value: sizing and writing go through DerWriter, with the
 * fixed value 21 passed on write, and equality and hashing use the array contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends MsgValue {
    public final byte[] octets;

    @Override
    public final int encodedSize(boolean lengthAlreadyIncludesHeader) {
        return DerWriter.sizeWithFlag(this.octets.length, lengthAlreadyIncludesHeader);
    }

    @Override
    public final void writeTo(DerWriter writer, boolean writeLengthAsHeader) throws IOException {
        writer.writeOctets(this.octets, 21, writeLengthAsHeader);
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.octets);
    }

    @Override
    public final boolean equalsValue(MsgValue other) {
        if (!(other instanceof OctetStringValue)) {
            return false;
        } else {
            OctetStringValue value = (OctetStringValue) other;
            // Arrays.equals compares length and every byte, so values built from different arrays
            // with the same content are equal.
            return Arrays.equals(this.octets, value.octets);
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    /**
     * The array is kept as given, so later changes to it change this value's encoding and hash.
     */
    public OctetStringValue(byte[] octets) {
        this.octets = octets;
    }
}
