/*
 * Builds a string from a character table by index, using offsets to find the start, lengths for
 * the count, and a repeating 7-byte key combined with BitUtil.mask.
 */
package unnamed;

public final class StringDecoder32 {
    private static final char[] chars = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 5, 13, 20, 34};
    private static final byte[] keyBytes = {};

    // Each character is XORed with a repeating 7-byte key mixed with BitUtil.mask.
    public static String decode(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char encoded = chars[start + i];
            // The key byte repeats every 7 characters, and BitUtil.mask receives 248 plus the
            // position within that cycle.
            int k = (keyBytes[i % 7] & 0xff) ^ BitUtil.mask((i % 7) + 248);
            result[i] = (char) (encoded ^ k);
        }
        return new String(result);
    }
}
