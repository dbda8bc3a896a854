/*
 * Rebuilds entry id from one shared char table: offsets and lengths pick its slice, and each char
 * is XORed with a mask that repeats every eight positions.
 */
package unnamed;

public final class XorStringTable2V2 {
    private static final char[] data = {};
    private static final int[] offsets = {0, 13, 20, 29, 44};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // & binds tighter than ^, so the mask is (key byte & 0xff) ^ scramble; i = 9 uses
            // key[1] and scramble(35).
            result[i] = (char) (data[offset + i] ^ (key[i % 8] & 0xff ^ BitUtil.scramble((i % 8) + 34)));
        }
        return new String(result);
    }
}
