/*
 * Builds string id from lengths[id] chars read from chars starting at offsets[id]. Each char is
 * XORed with keys[i % 5], masked to 0–255, and with BitUtil.mask(i % 5 + 42), so the pattern
 * repeats every five chars. For example, id 2 starts reading at chars[12].
 */
package unnamed;

public final class XorStringTableA3 {
    private static final char[] chars = {};
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 5, 12, 25, 32};

    public static String decode(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int k = keys[i % 5] & 255;
            out[i] = (char) (chars[offset + i] ^ (k ^ BitUtil.mask(i % 5 + 42)));
        }
        return new String(out);
    }
}
