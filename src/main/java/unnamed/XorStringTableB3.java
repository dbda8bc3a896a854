/*
 * Builds string id from lengths[id] chars read from chars starting at offsets[id]. Each char is
 * XORed with keys[i % 6], taken unsigned, and with BitUtil.mask(i % 6 + 53), so the pattern
 * repeats every six chars. For example, id 1 starts at chars[11].
 */
package unnamed;

public final class XorStringTableB3 {
    private static final char[] chars = {};
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 11, 19, 29, 82};

    public static String a(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int k = keys[i % 6] & 255;
            out[i] = (char) (chars[offset + i] ^ (k ^ BitUtil.mask(i % 6 + 53)));
        }
        return new String(out);
    }
}
