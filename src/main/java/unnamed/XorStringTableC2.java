/*
 * Builds string id from lengths[id] chars read from chars starting at offsets[id]. Each char is
 * XORed with the unsigned byte keys[i % 7] and with BitUtil.mask(i % 7 + 24), giving a seven-char
 * repeating pattern. For example, id 3 starts at chars[18].
 */
package unnamed;

public final class XorStringTableC2 {
    private static final char[] chars = {};
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 7, 10, 18, 19};

    public static String decode(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int k = keys[i % 7] & 255;
            out[i] = (char) (chars[offset + i] ^ (k ^ BitUtil.mask(i % 7 + 24)));
        }
        return new String(out);
    }
}
