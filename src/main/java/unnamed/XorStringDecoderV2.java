/*
 * Rebuilds entry index from one shared char table: offsets and lengths pick its slice, and each
 * char is XORed with a key byte and a scramble value that repeat every five positions.
 */
package unnamed;

public final class XorStringDecoderV2 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 12, 21, 30, 44};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            char enc = encodedChars[offset + i];
            // At i = 6 the mask is key[1] & 255 XOR scramble(254).
            int res = enc ^ ((key[i % 5] & 255) ^ BitUtil.scramble(253 + (i % 5)));
            chars[i] = (char) res;
        }
        return new String(chars);
    }
}
