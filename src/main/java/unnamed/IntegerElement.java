/*
 * Holds an ASN.1 INTEGER as its minimal two's-complement octets, built from a long, a BigInteger
 * or checked raw bytes, and writes them through DerWriter under tag 2.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/** An ASN.1 INTEGER: the big-endian two's-complement contents octets. */
public final class IntegerElement extends MsgValue {
    public final byte[] bytes;

    public IntegerElement(long value) {
        this.bytes = BigInteger.valueOf(value).toByteArray();
    }

    public IntegerElement(BigInteger value) {
        this.bytes = value.toByteArray();
    }

    public IntegerElement(byte[] bytes) {
        // Rejects empty contents and a redundant leading octet: 0x00 before a byte whose top bit
        // is clear, or 0xFF before one whose top bit is set, for example 00 7F.
        if (bytes.length == 0
                || (bytes.length > 1 && (bytes[0] == 0 && (bytes[1] & 0x80) == 0
                        || bytes[0] == (byte) 0xff && (bytes[1] & 0x80) != 0))) {
            throw new IllegalArgumentException("malformed integer");
        }
        // The caller's array is cloned, so later changes to it don't alter this value.
        this.bytes = bytes.clone();
    }

    public BigInteger getValue() {
        return new BigInteger(bytes);
    }

    public int intValueExact() {
        // Four octets hold any int, so a longer minimal encoding is out of range.
        if (bytes.length > 4) {
            throw new ArithmeticException("ASN.1 Integer out of int range");
        }
        return getValue().intValue();
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        writer.writeOctets(bytes, 2, explicitTag);
    }

    @Override
    public int encodedSize(boolean withTag) {
        return DerWriter.sizeWithFlag(bytes.length, withTag);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean equalsValue(MsgValue other) {
        return other instanceof IntegerElement && Arrays.equals(bytes, ((IntegerElement) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
