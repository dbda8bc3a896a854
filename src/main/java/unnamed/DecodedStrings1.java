/*
 * Produces string number n from a shared char table. decode takes its start and length from
 * offsets[n] and lengths[n], then XORs each char with a key byte cycling over 7 positions,
 * combined with KeyProvider2.mask(i % 7 + 236).
 */
package unnamed;

public final class DecodedStrings1
{
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 11, 16, 25};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    
    public static String decode(final int n) {
        // n must be a valid index into both offsets and lengths, or array access throws.
        final int n2 = DecodedStrings1.offsets[n];
        final int n3 = DecodedStrings1.lengths[n];
        final char[] dst = new char[n3];
        for (int i = 0; i < n3; ++i) {
            // At i = 9 this uses key[2] and mask(238).
            dst[i] = (char)(DecodedStrings1.chars[n2 + i] ^ (DecodedStrings1.key[i % 7] & 0xFF ^ KeyProvider2.mask((i % 7 + 236))));
        }
        return new String(dst);
    }
}
