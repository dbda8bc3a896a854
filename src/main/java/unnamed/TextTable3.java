/*
 * Rebuilds strings from a character table by offset and length, XORing each character with a mask
 * made from a cycling key byte and BitUtil.scramble.
 */
package unnamed;

public final class TextTable3 {
    private static final char[] chars = {};

    private static final int[] offsets = { 0, 3, 5, 13, 17};
    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String get(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // The key byte and the scramble input repeat every eight characters.
            int slot = i % 8;
            byte k = key[slot];
            char raw = (char) (BitUtil.scramble(slot + 114) ^ (k & 0xFF));
            out[i] = (char) (c ^ raw);
        }
        return new String(out);
    }
}
