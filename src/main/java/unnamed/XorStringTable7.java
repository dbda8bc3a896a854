/*
 * Decodes string number i from packed tables. offsets and lengths locate it in encodedChars, and
 * each char is XORed with key byte j mod 7 combined with BitUtil.mask(j mod 7 + 216).
 */
package unnamed;

public final class XorStringTable7 {
    private static final char[] encodedChars;
    private static final int[] lengths;
    private static final byte[] key;
    private static final int[] offsets;

    static {
        offsets = new int[]{0, 4, 11, 16, 23};
        lengths = new int[]{};
        key = new byte[]{};
        encodedChars = new char[]{};
    }

    public static String decodeString(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] decoded = new char[length];
        for (int j = 0; j < length; j++) {
            char c = encodedChars[offset + j];
            // The key cycles with period seven, so position 9 uses key[2] and BitUtil.mask(218).
            int k = j % 7;
            decoded[j] = (char) (c ^ (key[k] & 255 ^ BitUtil.mask(k + 216)));
        }
        return new String(decoded);
    }
}
