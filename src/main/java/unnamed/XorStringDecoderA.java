package unnamed;

public final class XorStringDecoderA {
    private static final char[] chars = {};
    private static final int[] offsets = {0x0, 0x14, 0x16, 0x1d, 0x23};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Reads entry index from the packed char table, unmasking each char with a rotating 4-byte key.
    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            int keyByte = key[i % 4] & 0xFF;
            int obfuscated = c ^ (keyByte ^ KeyProvider2.mask(i % 4 + 85));
            result[i] = (char) obfuscated;
        }
        return new String(result);
    }
}
