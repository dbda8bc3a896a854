package unnamed;

public final class PlayerStringTable {

    private static final char[] chars = {};

    // Start indices for each string in the chars[]
    private static final int[] offsets = {0, 5, 16, 22, 34};
    // Lengths for each string in the chars[]
    private static final int[] lengths = {};
    // XOR key bytes used for decoding
    private static final byte[] key = {};

    /**
     * Decodes a string using XOR with the key.
     *
     * @param i the index of the string to decode
     * @return the decoded string
     */
    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] decoded = new char[length];

        for (int j = 0; j < length; j++) {
            char encryptedChar = chars[offset + j];
            int keyIndex = j % 6;
            byte keyByte = key[keyIndex];
            int imask = BitUtil.mask(keyIndex + 0x44);
            decoded[j] = (char) (encryptedChar ^ (keyByte & 0xFF ^ imask));
        }

        return new String(decoded);
    }
}
