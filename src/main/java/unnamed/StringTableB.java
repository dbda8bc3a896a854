/*
 * Decodes entry stringId by reading lengths[stringId] chars from offsets[stringId], XORing each
 * with a five-byte repeating key and then with BitUtil.mask of its position mod 5 plus 56.
 */
package unnamed;

public final class StringTableB {
    private static final char[] encoded = {
    };
    private static final int[] offsets = {0, 20, 23, 34, 39};
    private static final int[] lengths = {};
    private static final byte[] key = {
    };

    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];

        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char enc = encoded[offset + i];
            byte k = key[i % 5];
            // Masking with 0xFF keeps negative key bytes from sign-extending.
            decoded[i] = (char)(enc ^ (k & 0xFF));

            decoded[i] ^= BitUtil.mask(i % 5 + 56);

        }

        return new String(decoded);
    }
}
