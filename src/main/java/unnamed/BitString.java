package unnamed;

import java.util.Arrays;

/**
 * An ASN.1 BIT STRING. data holds the contents octets as encoded: the count of unused bits of
 * the last byte first, then the bits.
 */
public abstract class BitString extends MsgValue {
    public final byte[] data;

    public BitString(byte[] data) {
        if (data == null) {
            throw new NullPointerException("'data' cannot be null");
        }
        if (data.length < 1) {
            throw new IllegalArgumentException("'data' cannot be empty");
        }
        this.data = data;
    }

    public BitString(byte[] contents, int padBits) {
        if (contents == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        if (padBits < 0 || padBits > 7 || (contents.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("invalid pad bits: " + padBits);
        }
        byte[] bytes = new byte[contents.length + 1];
        bytes[0] = (byte) padBits;
        System.arraycopy(contents, 0, bytes, 1, contents.length);
        this.data = bytes;
    }

    public int getPadBits() {
        return data[0] & 0xff;
    }

    /** The bits without the leading pad count; the unused bits of the last byte are cleared. */
    public byte[] getBytes() {
        byte[] bytes = Arrays.copyOfRange(data, 1, data.length);
        int padBits = getPadBits();
        if (bytes.length > 0 && padBits > 0) {
            bytes[bytes.length - 1] &= (byte) (0xff << padBits);
        }
        return bytes;
    }

    @Override
    public final boolean equalsValue(MsgValue other) {
        return other instanceof BitString && Arrays.equals(getBytes(), ((BitString) other).getBytes())
                && getPadBits() == ((BitString) other).getPadBits();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(getBytes()) ^ getPadBits();
    }
}
