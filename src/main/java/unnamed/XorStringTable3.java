/*
 * Builds string id from lengths[id] chars of data starting at offsets[id]. Each char is XORed with
 * the key byte at i mod 6, itself XORed with BitUtil.scramble of that position plus 243.
 */
package unnamed;

public final class XorStringTable3 {
    private static final char[] data = {};
    private static final int[] offsets = {0, 11, 28, 35, 44};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int id) {
        int offset = offsets[id];
        int length = lengths[id];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ (key[i % 6] & 0xff ^ BitUtil.scramble((i % 6) + 243)));
        }
        return new String(result);
    }
}
