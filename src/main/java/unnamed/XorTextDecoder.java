/*
 * Rebuilds a string by index: offsets gives where entry i starts in chars and lengths gives its
 * length. Each char is XORed with a key that repeats every 4 positions.
 */
package unnamed;

public final class XorTextDecoder {
    private static final byte[] keyBytes = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 3, 11, 16};
    private static final int[] lengths = {};

    public static String decode(int i) {
        // Entry i reads from offsets[i]; for example, index 2 starts at chars[3].
        int start = offsets[i];
        int len = lengths[i];
        char[] out = new char[len];

        for (int j = 0; j < len; j++) {
            char c = chars[start + j];
            byte keyByte = keyBytes[j % 4];
            // The key for position j combines BitUtil.mask(240 + j % 4) with keyBytes[j % 4], so
            // positions 0 and 4 share the same key.
            int key = BitUtil.mask(240 + j % 4) ^ (keyByte & 0xFF);
            out[j] = (char) (c ^ key);
        }

        return new String(out);
    }
}
