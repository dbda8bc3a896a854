/*
 * Wraps a byte array as a BitString value that is never empty, resolves to itself, and writes its
 * bytes as octets through DerWriter.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayValue extends BitString {

    public ByteArrayValue(byte[] val) {
        super(val);
    }

    @Override
    public final void writeTo(DerWriter derWriter, boolean z) throws IOException {
        derWriter.writeOctets(this.data, 3, z);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int encodedSize(boolean z) {
        // The size is taken from the data length and the flag in the same way writeTo receives it.
        return DerWriter.sizeWithFlag(this.data.length, z);
    }

    @Override
    public final MsgValue resolve() {
        return this;
    }
}
