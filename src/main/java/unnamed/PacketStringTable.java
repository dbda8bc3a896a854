package unnamed;

/**
 * Encrypted string table.
 * Each string is XOR-encrypted with a repeating key.
 */
public final class PacketStringTable {

    private static final char[] chars = {};

    // start index of each string in chars
    private static final int[] offsets = {0, 8, 24, 32, 35};
    // length of each string
    private static final int[] lengths = {};

    // XOR key for decoding
    private static final byte[] key = {};

    /**
     * Decodes and returns the string at the given index.
     */
    public static String decode(int i) {
        int start = offsets[i];
        int length = lengths[i];
        char[] decrypted = new char[length];

        for (int j = 0; j < length; j++) {
            char encryptedChar = chars[start + j];
            int keyIndex = j % 8;
            byte keyByte = key[keyIndex];
            int decryptKey = BitUtil.mask(keyIndex + 0x66); // local XOR salt
            decrypted[j] = (char) (encryptedChar ^ (keyByte & 0xFF ^ decryptKey));
        }

        return new String(decrypted);
    }
}
