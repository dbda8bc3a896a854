/*
 * Rebuilds strings from a packed char table: offsets[index] gives the start and lengths[index] the
 * count. Each char is XORed with key[i % 5] combined with BitUtil.mix(i % 5 + 242), so the key
 * cycles every five positions; index 1 starts at chars[11].
 */
package unnamed;

public final class XorStringDecoderA3 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 16, 25, 32};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Decodes the string stored at the given index.
    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = chars[offset + i];
            int k = key[i % 5] & 0xFF;
            int mask = BitUtil.mix(i % 5 + 242);
            result[i] = (char) (encrypted ^ (k ^ mask));
        }
        return new String(result);
    }
}
