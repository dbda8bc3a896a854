/*
 * Builds string number id from lengths[id] chars of data, starting at offsets[id]. Each char is
 * XORed with key[i % 4], masked to 0-255, and with StringKeys.keyAt(i % 4 + 138), so the mask
 * repeats every 4 chars.
 */
package unnamed;

public final class StringTable15 {
    private static final char[] data = {
    };
    private static final int[] offsets = {
        0, 21, 26, 35, 42
    };
    private static final int[] lengths = {
    };
    private static final byte[] key = {
    };
    public static String decode(int id) {
        char[] buf = new char[lengths[id]];
        for (int i = 0; i < lengths[id]; i++) {
            char c = data[offsets[id] + i];
            buf[i] = (char) (c ^ (key[i % 4] & 0xFF ^ StringKeys.keyAt(i % 4 + 138)));
        }
        return new String(buf);
    }
}
