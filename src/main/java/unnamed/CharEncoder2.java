/*
 * Static helpers turn char arrays into UTF-8, big-endian UTF-16 or one-byte-per-char encodings;
 * instances keep bytes, an IV and a length, set through init, for the subclasses' port and slice
 * methods.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class CharEncoder2 {
    public byte[] bytes, iv;
    public int length;

    /**
     * Null input gives an empty array; an IOException while encoding goes to Errors.fail, and then
     * the method returns null.
     */
    public static byte[] toUtf8Bytes(final char[] chars) {
        if (chars != null) {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                Utf8Strings.writeUtf8(chars, os);
            } catch (final IOException e) {
                Errors.fail("cannot encode string to byte array!");
                return null;
            }
            return os.toByteArray();
        }
        return new byte[0];
    }

    public static byte[] toUtf16Bytes(final char[] chars) {
        if (chars != null && chars.length > 0) {
            // High byte first, so 'A' (0x0041) becomes 0x00, 0x41; the array has room for one more
            // char, so its last two bytes stay zero.
            final byte[] data = new byte[(chars.length + 1) * 2];
            for (int i = 0; i != chars.length; ++i) {
                data[i * 2] = (byte) (chars[i] >>> 8);
                data[i * 2 + 1] = (byte) chars[i];
            }
            return data;
        }
        return new byte[0];
    }

    public static byte[] toLatin1Bytes(final char[] chars) {
        if (chars != null) {
            final byte[] data = new byte[chars.length];
            // Keeps only the low 8 bits of each char, so 0x0141 becomes 0x41.
            for (int i = 0; i != data.length; ++i) {
                data[i] = (byte) chars[i];
            }
            return data;
        }
        return new byte[0];
    }

    public final void init(final int length, final byte[] bytes, final byte[] iv) {
        this.bytes = bytes;
        this.iv = iv;
        this.length = length;
    }

    public abstract ByteStream getOutputPort(final int i);

    public abstract ParamsWithIv getSlice(final int i, final int i1);

    public abstract ByteStream getInputPort(final int i);
}
