/*
 * Rebuilds a string by index from packed tables. offsets[index] and lengths[index] select a run of
 * chars, and each char is XORed with the key byte at its position modulo 8, combined with
 * BitUtil.keyAt of that position plus 77.
 */
package unnamed;

public final class StringTable9 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 33, 38, 42};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = StringTable9.lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char raw = chars[off + i];
            byte[] keyBytes = key;
            int idx = i % 8;
            out[i] = (char) (raw ^ ((keyBytes[idx] & 0xFF) ^ BitUtil.keyAt(idx + 77)));
        }
        return new String(out);
    }
}
