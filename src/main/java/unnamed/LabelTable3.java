/*
 * Rebuilds strings from a character table: each index selects an offset and a length, and every
 * character is XORed with a mask that mixes a cycling key byte with BitUtil.scramble.
 */
package unnamed;

public final class LabelTable3 {
    private static final char[] chars = {};

    private static final int[] offsets = { 0, 11, 18, 29, 59};
    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String get(int index) {
        int offset = offsets[index];
        int length = LabelTable3.lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char c = LabelTable3.chars[offset + i];
            // The key byte and the scramble input repeat every five characters.
            int slot = i % 5;
            byte k = LabelTable3.key[slot];
            char d = (char) (BitUtil.scramble(slot + 42) ^ (k & 0xFF));
            out[i] = (char) (c ^ d);
        }
        return new String(out);
    }
}
