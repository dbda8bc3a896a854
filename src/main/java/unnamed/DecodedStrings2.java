/*
 * Produces string number n from a shared char table. decode takes its start and length from
 * offsets[n] and lengths[n], then XORs each char with a key byte cycling over 8 positions,
 * combined with KeyProvider2.mask(i % 8 + 194).
 */
package unnamed;

public final class DecodedStrings2
{
    private static final char[] chars = {};
    private static final int[] offsets = {0, 14, 29, 34, 43};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    
    public static String decode(final int n) {
        // n must be a valid index into both offsets and lengths, or array access throws.
        final int n2 = DecodedStrings2.offsets[n];
        final int n3 = DecodedStrings2.lengths[n];
        final char[] dst = new char[n3];
        for (int i = 0; i < n3; ++i) {
            // At i = 10 this uses key[2] and mask(196).
            dst[i] = (char)(DecodedStrings2.chars[n2 + i] ^ (DecodedStrings2.key[i % 8] & 0xFF ^ KeyProvider2.mask((i % 8 + 194))));
        }
        return new String(dst);
    }
}
