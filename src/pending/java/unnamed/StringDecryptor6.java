package unnamed;

public final class StringDecryptor6 {
    private static final char[] cipherChars = {};
    private static final int[] offsets = {0, 15, 21, 104, 114};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decryptString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] buffer = new char[length];
        for (int i = 0; i < length; ++i) {
            int x = BitUtil.mask(17 + i % 6);
            int y = key[i % 6] & 0xFF;
            char c = cipherChars[offset + i];
            buffer[i] = (char) (c ^ x ^ y);
        }
        return new String(buffer);
    }
}
