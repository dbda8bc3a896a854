package unnamed;

// decodes strings XOR'd with a repeating byte key, the chars are stored in the CHARS constant

public final class StringDecoder17 {
    private static final char[] CHARS = {};
    private static final byte[] KEY = {};

    private static final int[] OFFSETS = {0, 12, 22, 37, 42};
    private static final int[] LENGTHS = {};

    public static String decode(int idx) {
        final int offset = OFFSETS[idx];
        final int length = LENGTHS[idx];
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (CHARS[offset + i] ^ (KEY[i % 8] & 0xFF ^ BitUtil.keyMask(i % 8 + 175)));
        }
        return new String(result);
    }
}
