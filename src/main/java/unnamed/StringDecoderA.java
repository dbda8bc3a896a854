/*
 * Builds string stringId from a shared char table, starting at offsets[stringId] for
 * lengths[stringId] chars. Each char is XORed with keys[i % 7] combined with KeyProvider2.derive(i
 * % 7 + 226); for i = 9, slot 2 and derive(228) are used.
 */
package unnamed;

public final class StringDecoderA {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 5, 11, 28};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // XOR-decodes the string stored at the given index
    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encryptedChar = chars[offset + i];
            int keyIndex = i % 7;
            // Masking with 255 turns the signed byte into 0 to 255 before the XOR, so a byte of -1
            // contributes 255.
            int key = keys[keyIndex] & 255;
            result[i] = (char) (encryptedChar ^ (KeyProvider2.derive(keyIndex + 226) ^ key));
        }
        return new String(result);
    }
}
