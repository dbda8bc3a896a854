/*
 * Rebuilds string entry index by slicing chars at starts[index] for lengths[index] chars and
 * XORing each char with two key streams that repeat every 5 chars.
 */
package unnamed;

public final class CharTableDecoder22 {
    private static final char[] chars = new char[]{
            };

    private static final int[] starts = new int[]{
            0, 5, 9, 14, 17
    };

    private static final int[] lengths = new int[]{
            };

    private static final byte[] keys = new byte[]{
            };

    public static String decodeEntry(int index) {
        int start = starts[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // The local key uses keys[i % 5] masked to 0..255, and the provider key is
            // keyAt(237..241); for example, i = 6 uses keys[1] and keyAt(238).
            out[i] = (char) (chars[start + i] ^ (keys[i % 5] & 0xFF) ^ KeyProvider2.keyAt(237 + (i % 5)));
        }
        return new String(out);
    }
}
