/*
 * A BOOLEAN message value that keeps its raw byte but treats any non-zero byte as true. Equality,
 * hash code, text and unwrap all reduce the byte to true or false, and unwrap returns the shared
 * FALSE or TRUE instance. fromBytes2 reuses those shared instances for 0 and -1 and wraps any
 * other byte in a new object. writeTo emits tag 1, length 1 and then the raw byte, so a byte such
 * as 5 is written back unchanged.
 */
package unnamed;

import java.io.IOException;

public final class BooleanValue extends MsgValue {
    public static final BooleanValue FALSE;
    public static final BooleanValue TRUE;
    public final byte value;

    static {
        BooleanValue booleanValue = new BooleanValue((byte) 0);
        FALSE = booleanValue;
        BooleanValue booleanValue2 = new BooleanValue((byte) -1);
        TRUE = booleanValue2;
    }

    public BooleanValue(byte b) {
        this.value = b;
    }

    public static BooleanValue fromBytes2(byte[] bArr) {
        // The input must be exactly one byte, so both an empty array and a two-byte array are
        // rejected here.
        if (bArr.length != 1) {
            Errors.throwIllegalArgumentMessage("BOOLEAN value should have 1 byte in it");
            return null;
        }
        byte b = bArr[0];
        // 0 gives FALSE, -1 gives TRUE, and any other byte, for example 7, gets its own instance
        // that still compares equal to TRUE.
        return b != -1 ? b != 0 ? new BooleanValue(b) : FALSE : TRUE;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final MsgValue unwrap() {
        return this.value != 0 ? TRUE : FALSE;
    }

    @Override
    public final boolean equalsValue(MsgValue msgValue) {
        return msgValue instanceof BooleanValue ? (this.value != 0) == (((BooleanValue) msgValue).value != 0) : false;
    }

    @Override
    public final int hashCode() {
        return this.value != 0 ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.value != 0 ? "TRUE" : "FALSE";
    }

    @Override
    public final void writeTo(DerWriter bDerWriter, boolean z) throws IOException {
        bDerWriter.writeOptionalTag(1, z);
        bDerWriter.writeLength(1);
        bDerWriter.writeByte(this.value);
    }

    @Override
    public final int encodedSize(boolean z) {
        // Size of a one-byte body, with the same flag that writeTo passes to writeOptionalTag.
        return DerWriter.sizeWithFlag(1, z);
    }
}
