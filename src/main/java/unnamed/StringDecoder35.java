/*
 * Rebuilds a string from its index. It reads that many characters from one shared char array,
 * starting at the index's offset, and XORs each one with a key byte picked by position modulo 8,
 * mixed with a BitUtil mask.
 */
package unnamed;

public final class StringDecoder35 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 43, 48, 77};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = StringDecoder35.lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = chars[offset + i];
            byte[] keyBytes = StringDecoder35.keys;
            // The key pattern repeats every 8 characters, and the same k also selects the mask.
            int k = i % 8;
            out[i] = (char) (ch ^ (keyBytes[k] & 0xFF ^ BitUtil.mask(k + 76)));
        }
        return new String(out);
    }
}
