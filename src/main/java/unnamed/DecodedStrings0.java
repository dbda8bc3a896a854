/*
 * Produces string number n from a shared char table. decode reads its start from offsets[n] and
 * its length from lengths[n], then XORs each char with a key byte that cycles over 5 positions,
 * itself XORed with KeyProvider2.mask(i % 5 + 37).
 */
package unnamed;

public final class DecodedStrings0
{
    private static final char[] chars = {};
    private static final int[] offsets = {0, 23, 33, 47, 57};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    
    public static String decode(final int n) {
        // n must be a valid index into both offsets and lengths, or array access throws.
        final int n2 = DecodedStrings0.offsets[n];
        final int n3 = DecodedStrings0.lengths[n];
        final char[] dst = new char[n3];
        for (int i = 0; i < n3; ++i) {
            // At i = 6 this uses key[1] and mask(38).
            dst[i] = (char)(DecodedStrings0.chars[n2 + i] ^ (DecodedStrings0.key[i % 5] & 0xFF ^ KeyProvider2.mask((i % 5 + 37))));
        }
        return new String(dst);
    }
}
