/*
 * Rebuilds string number index from static tables: offsets[index] and lengths[index] pick a slice
 * of chars, and each char is XORed with a repeating key byte and a BitUtil.mask value.
 */
package unnamed;

public final class StringPool2 {
    private static final char[] chars = new char[0];

    private static final int[] offsets = {0, 6, 9, 21, 37};

    private static final int[] lengths = new int[0];

    private static final byte[] key = new byte[0];

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Key and mask repeat every 5 chars; & binds tighter than ^, so the key byte is first
            // reduced to 0-255, then XORed with the mask.
            out[i] = (char) (chars[offset + i] ^ (key[i % 5] & 0xff ^ BitUtil.mask(83 + i % 5)));
        }
        return new String(out);
    }
}
