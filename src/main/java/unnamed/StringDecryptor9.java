/*
 * Decodes a string by index from a packed char table. OFFSETS and LENGTHS select a slice of
 * CIPHERTEXT. Each char is XORed with a key byte that cycles every five positions, mixed with a
 * MaskGenerator value.
 */
package unnamed;

public final class StringDecryptor9 {
    private static final char[] CIPHERTEXT = {};
    private static final int[] OFFSETS = {0, 28, 36, 47, 55};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decrypt(int index) {
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] appendedChars = new char[length];
        for (int i = 0; i < length; ++i) {
            char c = CIPHERTEXT[offset + i];
            byte[] key = KEY;
            int keyIndex = i % 5;
            // Key byte and mask both depend only on i % 5, so chars five positions apart get the
            // same XOR value.
            appendedChars[i] = (char) (c ^ (key[keyIndex] & 255 ^ MaskGenerator.mask(keyIndex + 29)));
        }
        return new String(appendedChars);
    }
}
