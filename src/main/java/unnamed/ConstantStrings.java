/*
 * Rebuilds string id from one shared char table. It takes lengths[id] chars starting at
 * offsets[id] and XORs each char with a key byte that repeats every six positions and with
 * StringKeys.keyAt(77 + i % 6).
 */
package unnamed;

// Decodes obfuscated string constants by index.
public final class ConstantStrings {

    private static final char[] chars = {};
    private static final int[] offsets = { 0, 5, 12, 30, 42 };
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String lookup(int id) {
        final int off = offsets[id];
        final int len = lengths[id];
        final char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[off + i];
            final int k = 77 + (i % 6);
            // The & 0xff keeps a negative key byte in the range 0..255 before the XOR.
            out[i] = (char) (c ^ (key[i % 6] & 0xff) ^ StringKeys.keyAt(k));
        }
        return new String(out);
    }
}
