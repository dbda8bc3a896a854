package unnamed;

public final class StringDecryptor8 {

    // Encoded chars for all strings concatenated.
    private static final char[] ENCODED_CHARS = {
            0x6A, 0xF2, 0xBA, 0x30, 0x4D, 0xFF, 0xAD, 0x30, 0xD4, 0x6B, 0xFB, 0x9E,
            0x3B, 0xC9, 0x7A, 0xE5, 0xA5, 0x3D, 0xCE, 0x48, 0xF8, 0xBE, 0x21, 0xFF, 0xA0,
            0x2D, 0x95, 0x7A, 0xF6, 0xBC, 0x73, 0xD8, 0x7C, 0x7E, 0xFE, 0xBC, 0x73, 0xD9, 0x61, 0xF3, 0xA9, 0x3D,
    };

    // Start offsets for each string in ENCODED_CHARS array.
    private static final int[] OFFSETS = {0, 4, 22, 27, 33};

    // Lengths for each string.
    private static final int[] LENGTHS = {4, 18, 5, 6, 9};

    private static final byte[] KEY = {(byte) 0xFD, (byte) 0xFE, (byte) 0x81, (byte) 0xFB, 0x0B};

    /**
     * Valid indexes are 0 to 4. Any other index throws ArrayIndexOutOfBoundsException from
     * OFFSETS.
     */
    public static String decrypt(int stringIndex) {
        int offset = OFFSETS[stringIndex];
        int length = LENGTHS[stringIndex];
        char[] decrypted = new char[length];

        for (int charIndex = 0; charIndex < length; charIndex++) {
            char encodedChar = ENCODED_CHARS[offset + charIndex];

            // The key repeats every 5 chars, matching KEY's length, so char 7 uses KEY[2] and
            // provider index 173.
            int keyByteIndex = charIndex % 5;
            // Key byte combined with a value from the key provider.
            int keyByte = KEY[keyByteIndex] & 0xFF;
            // Provider indexes run from 171 to 175, one for each key byte.
            int injectedValue = KeyProvider2.keyValue(keyByteIndex + 171);
            char xorKey = (char) (injectedValue ^ keyByte);

            decrypted[charIndex] = (char) (encodedChar ^ xorKey);
        }

        return new String(decrypted);
    }
}
