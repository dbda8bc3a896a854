/*
 * Rebuilds a string by index. It takes lengths[index] characters starting at offsets[index] and
 * XORs each with a key byte and a BitUtil.keyMask value, both chosen by position modulo 6.
 */
package unnamed;

public final class StringDecoder7 {
    private static final char[] chars = {};
    private static final int[] offsets = { 0, 5, 26, 61, 73 };
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];

        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            // The key repeats every six characters, so position 7 uses the same key byte as
            // position 1.
            byte k = key[i % 6];
            result[i] = (char) (encoded ^ (k & 0xff) ^ BitUtil.keyMask(165 + (i % 6)));
        }

        return new String(result);
    }
}
