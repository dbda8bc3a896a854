/*
 * Rebuilds the string at an index from encodedChars, XORing each character with keys[i % 5] as an
 * unsigned byte and BitUtil.mix(113 + i % 5). Entries sit back to back: each offset is the
 * previous offset plus its length, e.g. 1 + 6 = 7.
 */
package unnamed;

// Decodes an obfuscated string by its index.
public final class StringDecoderAlt {

    private static final char[] encodedChars = {
    };
    private static final int[] offsets = {0, 1, 7, 14, 22};
    private static final int[] lengths = {1, 6, 7, 8, 10};
    private static final byte[] keys = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            res[i] = (char) (encodedChars[off + i] ^ (keys[i % 5] & 0xFF ^ BitUtil.mix(113 + (i % 5))));
        }
        return new String(res);
    }
}
