/*
 * Rebuilds strings from a packed char table: offsets[index] gives the start and lengths[index] the
 * count. Each char is XORed with key[i % 6] combined with BitUtil.mix(i % 6 + 171), so the key
 * cycles every six positions; index 1 starts at chars[22].
 */
package unnamed;

public final class XorStringDecoderC {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 22, 31, 35, 49};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Decodes the string stored at the given index.
    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = chars[offset + i];
            int k = key[i % 6] & 0xFF;
            int mask = BitUtil.mix(i % 6 + 171);
            result[i] = (char) (encrypted ^ (k ^ mask));
        }
        return new String(result);
    }
}
