/*
 * Static byte helpers: compares two array regions, checks offset and count against a size, and
 * formats a byte or int as hex digits from HexDigitChars. Also holds one okio Buffer.UnsafeCursor,
 * created when the class loads.
 */
package unnamed;

public final class ByteUtil {
    public static final okio.Buffer.UnsafeCursor defaultInstance;

    public static final int SENTINEL = -1234567890;

    public static final boolean regionEquals(byte[] left, int leftOffset, byte[] right, int rightOffset, int count) {
        for (int i = 0; i < count; i++) {
            if (left[i + leftOffset] != right[i + rightOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two values is negative when either one is negative. Writing size - offset
        // instead of offset + byteCount avoids a long overflow.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String byteToHex(byte value) {
        char[] digits = HexDigitChars.HEX_DIGITS;
        // Masking each nibble with 15 removes the sign extension of a negative byte, so -1 yields
        // digit 15 twice.
        return new String(new char[]{digits[(value >> 4) & 15], digits[value & 15]});
    }

    public static final String intToHex(int value) {
        // Zero is answered up front because stripping the zeros from "00000000" would leave
        // nothing.
        if (value == 0) {
            return "0";
        }
        char[] digits = HexDigitChars.HEX_DIGITS;
        char[] chars = {digits[(value >> 28) & 15], digits[(value >> 24) & 15], digits[(value >> 20) & 15], digits[(value >> 16) & 15], digits[(value >> 12) & 15], digits[(value >> 8) & 15], digits[(value >> 4) & 15], digits[value & 15]};
        int start = 0;
        // Leading zero digits are skipped. Example: 0x1A0 produces five leading zeros, so
        // charsToString gets start 5 and end 8.
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        return StringAffixes.charsToString(chars, start, 8);
    }

    static {
        defaultInstance = new okio.Buffer.UnsafeCursor();
    }
}
