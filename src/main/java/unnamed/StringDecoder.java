/*
 * Rebuilds strings from packed character tables: an index selects an offset and length, and each
 * character is XORed with a six-byte repeating key mixed with bytes from KeyProvider2.
 */
package unnamed;

public final class StringDecoder {
    private static final int[] lengths = {};
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 14, 27, 34, 39};
    private static final byte[] xorKey = {};

    /**
     * The key position cycles every 6 characters, pairing xorKey[i % 6] with keyByte(252 + i % 6).
     */
    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] =
                    (char) (encodedChars[offset + i] ^ ((xorKey[i % 6] & 0xFF)
                            ^ KeyProvider2.keyByte((i % 6) + 252)));
        }
        return new String(result);
    }
}
