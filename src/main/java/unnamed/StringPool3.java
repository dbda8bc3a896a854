/*
 * Rebuilds string number index from static tables: offsets[index] and lengths[index] pick a slice
 * of chars, and each char is XORed with a repeating key byte and a BitUtil.mask value.
 */
package unnamed;

public final class StringPool3 {
    private static final char[] chars = new char[0];

    private static final int[] offsets = {0, 7, 8, 12, 25};

    private static final int[] lengths = new int[0];

    private static final byte[] key = new byte[0];

    public static String get(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Key and mask repeat every 6 chars; & binds tighter than ^, so the key byte is first
            // reduced to 0-255, then XORed with the mask.
            out[i] = (char) (chars[offset + i] ^ (key[i % 6] & 0xff ^ BitUtil.mask(109 + i % 6)));
        }
        return new String(out);
    }
}
