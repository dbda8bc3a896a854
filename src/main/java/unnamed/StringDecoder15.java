/*
 * Rebuilds string number id by XOR-ing lengths[id] chars, starting at offsets[id], with a key that
 * repeats every 5 positions.
 */
package unnamed;

public final class StringDecoder15 {
    private static final char[] chars = {};
    private static final int[] offsets = { 0, 11, 19, 29, 36 };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int id) {
        int off = offsets[id];
        int len = lengths[id];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // Each key byte is masked to 0 to 255 and combined with KeyProvider2.keyAt at indices
            // 85 to 89.
            result[i] = (char) (chars[off + i] ^ (keys[i % 5] & 0xff ^ KeyProvider2.keyAt(i % 5 + 85)));
        }
        return new String(result);
    }
}
