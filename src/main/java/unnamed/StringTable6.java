/*
 * Rebuilds string id from one shared char table. It takes lengths[id] chars starting at
 * offsets[id] and XORs each char with a key byte that repeats every seven positions and with
 * StringKeys.keyAt(238 + i % 7).
 */
package unnamed;

// Decodes obfuscated string constants by index.
public final class StringTable6 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 16, 21, 27};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String lookup(int id) {
        int off = offsets[id];
        int len = lengths[id];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[off + i];
            int k = 238 + (i % 7);
            c ^= (char) ((key[(i % 7)] & 0xFF) ^ StringKeys.keyAt(k));
            out[i] = c;
        }
        return new String(out);
    }
}
