/*
 * Builds a string by index from packed tables: offsets and lengths pick a slice of chars, and each
 * char is XORed with a key byte that repeats every five positions, combined with a BitUtil mask.
 */
package unnamed;

public final class StringDecoder25{
    private static final char[] chars = {};
    private static final int[] offsets = {
        0, 4, 17, 29, 40
    };
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};
    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        final char[] decoded = new char[length];
        for (int b=0;b < length;b++) {
            // Both the key byte and the mask index use b % 5, so the key cycles with a period of
            // five chars.
            decoded[b] = (char)(chars[offset + b] ^ (keyBytes[b % 5] & 0xff ^ BitUtil.mask(b%5+16)));
        }
        return new String(decoded);
    }
}
