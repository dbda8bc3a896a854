/*
 * Rebuilds the string at an index from encodedChars. Each character is XORed with keys[i % 5] as
 * an unsigned byte, XORed with BitUtil.mix(23 + i % 5), so the key material repeats every five
 * characters.
 */
package unnamed;

// Decodes an obfuscated string by its index.
public final class StringDecoder14 {

    private static final char[] encodedChars = {
    };
    private static final int[] offsets = {0, 11, 19, 35, 102};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            res[i] = (char) (encodedChars[off + i] ^ (keys[i % 5] & 0xFF ^ BitUtil.mix(23 + (i % 5))));
        }
        return new String(res);
    }
}
