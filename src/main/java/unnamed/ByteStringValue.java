/*
 * Wraps a byte array as a message value whose equality, hash and encoded form all come from the
 * array's contents. The static block builds a type whose fromElement wraps an octet element's
 * bytes in a BinaryValue.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteStringValue extends MsgValue {
    public final byte[] bytes;

    static {
        new Asn1Type(0, ByteStringValue.class) {
            @Override
            public final MsgValue fromElement(OctetElement octetString) {
                byte[] bytes = octetString.bytes;
                return new BinaryValue(bytes);
            }
        };
    }

    public ByteStringValue(byte[] bytes) {
        // Null contents are rejected up front, so every other method can read bytes without a null
        // check.
        if (bytes == null) {
            DispatchingAction.throwNullPointer("'contents' cannot be null");
            throw null;
        }
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.bytes);
    }

    @Override
    public final boolean equalsValue(MsgValue obj) {
        if (!(obj instanceof ByteStringValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteStringValue) obj).bytes);
    }

    @Override
    public final void writeTo(DerWriter asn1Output, boolean isExplicit) throws IOException {
        asn1Output.writeOctets(this.bytes, 25, isExplicit);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int encodedSize(boolean asExplicit) {
        return DerWriter.sizeWithFlag(this.bytes.length, asExplicit);
    }
}
