/*
 * Builds string stringId from a shared char table, starting at offsets[stringId] for
 * lengths[stringId] chars. Each char is XORed with keys[i % 5] combined with KeyProvider2.derive(i
 * % 5 + 115); for i = 6, slot 1 and derive(116) are used.
 */
package unnamed;

public final class StringDecoderC {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 16, 23, 26, 36};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // XOR-decodes the string stored at the given index
    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encryptedChar = chars[offset + i];
            int keyIndex = i % 5;
            // Masking with 255 turns the signed byte into 0 to 255 before the XOR, so a byte of -1
            // contributes 255.
            int key = keys[keyIndex] & 255;
            result[i] = (char) (encryptedChar ^ (KeyProvider2.derive(keyIndex + 115) ^ key));
        }
        return new String(result);
    }
}
