package unnamed;

public final class StringDecoder19 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 8, 25, 33, 47};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    /**
     * Decodes a string from the encoded character array.
     * Each character is decoded by XORing with a 4-byte repeating key
     * and a mask derived from the key position.
     *
     * @param index Index to retrieve encoded string.
     * @return Decoded string.
     */
    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int keyIndex = i % 4;
            result[i] = (char) (encodedChars[offset + i]
                    ^ ((key[keyIndex] & 0xff) ^ KeyProvider2.mask(keyIndex + 189)));
        }
        return new String(result);
    }
}
