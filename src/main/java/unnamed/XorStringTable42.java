/*
 * Decodes string number i from packed tables. offsets gives where it starts in encodedChars and
 * lengths gives how many chars it has. Each char is XORed with key byte j mod 4, combined with
 * BitUtil.mask(j mod 4 + 205).
 */
package unnamed;

public final class XorStringTable42 {
    private static final char[] encodedChars;
    private static final int[] lengths;
    private static final byte[] key;
    private static final int[] offsets;

    static {
        offsets = new int[]{0, 9, 12, 19, 26};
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
            // The key repeats every four characters, so key needs at least four entries.
            int k = j % 4;
            decoded[j] = (char) (c ^ (key[k] & 255 ^ BitUtil.mask(k + 205)));
        }
        return new String(decoded);
    }
}
