package unnamed;

/**
 * Obfuscated string table.
 * Strings are XOR-encoded with a per-index key.
 */
public final class ControlStringTable {

    private static final char[] chars = {};

    // String start indices
    private static final int[] offsets = {0, 7, 10, 17, 28};

    // String lengths
    private static final int[] lengths = {};

    // XOR key bytes
    private static final byte[] key = {};

    /**
     * Decodes and returns the string at the specified index.
     *
     * @param index Index into the string table
     * @return Decoded string
     */
    public static String decode(int index) {
        int start = offsets[index];
        int length = lengths[index];
        char[] decodedChars = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = chars[start + i];
            int keyIndex = i % 7;
            byte keyByte = key[keyIndex];
            int xorMask = BitUtil.mask(keyIndex + 0xFC); // Additional salt for obfuscation
            decodedChars[i] = (char) (encodedChar ^ (keyByte & 0xFF ^ xorMask));
        }

        return new String(decodedChars);
    }
}
