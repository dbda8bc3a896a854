/*
 * Rebuilds strings from a packed char table: offsets[index] gives the start and lengths[index] the
 * count. Each char is XORed with key[i % 7] combined with BitUtil.mix(i % 7 + 113), so the key
 * cycles every seven positions; index 1 starts at chars[4].
 */
package unnamed;

public final class XorStringDecoderB3 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 10, 18, 38};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Decodes the string stored at the given index.
    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = chars[offset + i];
            int k = key[i % 7] & 0xFF;
            int mask = BitUtil.mix(i % 7 + 113);
            result[i] = (char) (encrypted ^ (k ^ mask));
        }
        return new String(result);
    }
}
