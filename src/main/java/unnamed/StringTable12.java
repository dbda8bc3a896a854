/*
 * Builds string number idx from a shared char array, taking lengths[idx] chars starting at
 * offsets[idx] and XOR-ing each with a key that repeats every five positions.
 */
package unnamed;

public final class StringTable12 {

    private static final char[] chars;

    private static final int[] offsets;

    private static final int[] lengths;

    private static final byte[] keys;

    static {
        chars = new char[0];
        offsets = new int[]{0, 7, 15, 21, 26};
        lengths = new int[0];
        keys = new byte[0];
    }

    public static String decode(int idx) {
        int off = offsets[idx], len = lengths[idx];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // & binds tighter than ^, so the key is (keys[i % 5] & 0xFF) ^ KeyProvider2.keyAt(i %
            // 5 + 130).
            int k = keys[i % 5] & 0xFF ^ KeyProvider2.keyAt(i % 5 + 130);
            out[i] = (char) (chars[off + i] ^ k);
        }
        return new String(out);
    }
}
