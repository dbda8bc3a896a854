/*
 * Rebuilds string entry index from shared tables: starts gives its offset into chars, lengths
 * gives its size, and each char is XORed with two key streams.
 */
package unnamed;

public final class CharTableDecoder2 {
    private static final char[] chars = new char[]{
            };

    private static final int[] starts = new int[]{
            0, 4, 8, 25, 29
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
            // Both key streams repeat every 6 chars: keys[i % 6] is masked with 0xFF to stop sign
            // extension, and KeyProvider2 supplies 103 to 108, so i = 7 uses keys[1] and
            // keyAt(104).
            out[i] = (char) (chars[start + i] ^ (keys[i % 6] & 0xFF) ^ KeyProvider2.keyAt(103 + (i % 6)));
        }
        return new String(out);
    }
}
