/*
 * Builds string id from lengths[id] chars read from chars starting at offsets[id]. Each char is
 * XORed with the unsigned byte keys[i % 6] and with BitUtil.mask(i % 6 + 142), so the pattern
 * repeats every six chars. For example, id 2 starts at chars[15].
 */
package unnamed;

public final class XorStringTableD {
    private static final char[] chars = {};
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 10, 15, 21, 25};

    public static String decode(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int k = keys[i % 6] & 255;
            out[i] = (char) (chars[offset + i] ^ (k ^ BitUtil.mask(i % 6 + 142)));
        }
        return new String(out);
    }
}
