/*
 * Decodes entry stringId by reading lengths[stringId] chars from offsets[stringId], XORing each
 * with an eight-byte repeating key and then with BitUtil.mask of its position mod 8 plus 120.
 */
package unnamed;

public final class StringTableA {
    private static final char[] encoded = {
    };
    private static final int[] offsets = {0, 4, 11, 23, 36};
    private static final int[] lengths = {4, 7, 12, 13, 17};
    private static final byte[] key = {
    };

    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];

        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char enc = encoded[offset + i];
            // Masking with 0xFF uses the key byte's low eight bits instead of a sign-extended
            // value.
            byte k = key[i % 8];
            decoded[i] = (char)(enc ^ (k & 0xFF));

            decoded[i] ^= BitUtil.mask(i % 8 + 120);

        }

        return new String(decoded);
    }
}
