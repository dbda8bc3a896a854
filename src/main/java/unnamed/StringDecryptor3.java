/*
 * Rebuilds a string by index from static tables: offsets and lengths locate its characters in
 * cipherChars, and each character is XORed with a repeating mask.
 */
package unnamed;

public final class StringDecryptor3 {
    private static final char[] cipherChars;
    private static final int[] offsets;
    private static final int[] lengths;
    private static final byte[] xorKey;

    static {
        cipherChars = new char[]{};
        offsets = new int[]{0, 10, 23, 34, 41};
        lengths = new int[]{};
        xorKey = new byte[]{};
    }

    public static String decrypt(int index) {
        int offset = StringDecryptor3.offsets[index];
        int length = StringDecryptor3.lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            char c = StringDecryptor3.cipherChars[offset + i];
            // The mask cycles every four characters: the key byte at i mod 4, read as unsigned,
            // XORed with KeyStream.valueAt at that position plus one.
            int keyIndex = i % 4;
            int mask = (0xFF & StringDecryptor3.xorKey[keyIndex]) ^ KeyStream.valueAt(keyIndex + 1);
            int value = c ^ mask;
            chars[i] = (char) value;
        }
        return new String(chars);
    }
}
