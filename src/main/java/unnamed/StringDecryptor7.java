/*
 * Returns the string at an index of a packed character table, unmasking each character with a
 * four-byte repeating key combined with BitUtil.mask.
 */
package unnamed;

// Назначение: Расшифровывает строки
public final class StringDecryptor7 {
    private static final char[] encoded;
    private static final byte[] key;
    private static final int[] lengths;
    private static final int[] offsets;

    static {
        encoded = new char[0];
        offsets = new int[]{0, 6, 10, 92, 99};
        lengths = new int[0];
        key = new byte[0];
    }

    public static String decrypt(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length;i++) {
            // offsets and lengths select the slice; both the key byte and the mask cycle every
            // four characters, so character i uses key[i % 4] and mask(61 + i % 4).
            char encodedChar = encoded[offset + i];
            byte keyByte = key[i % 4];
            int keyBits = keyByte & 0xff;
            int keyBypass = BitUtil.mask(61 + i % 4);
            result[i] = (char)(encodedChar ^ (keyBits ^ keyBypass));
        }
        return new String(result);
    }
}
