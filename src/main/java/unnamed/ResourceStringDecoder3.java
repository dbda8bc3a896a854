package unnamed;

public final class ResourceStringDecoder3 {
    private static final char[] ENCODED_CHARS;
    private static final byte[] KEYS;
    private static final int[] LENGTHS;
    private static final int[] OFFSETS;

    static {
        OFFSETS = new int[]{0, 10, 13, 25, 28};
        LENGTHS = new int[0];
        ENCODED_CHARS = new char[0];
        KEYS = new byte[0];
    }

    public static String decodeString(int index) {
        int start = ResourceStringDecoder3.OFFSETS[index];
        int size = ResourceStringDecoder3.LENGTHS[index];
        char[] result = new char[size];
        for (int i = 0; i < size; ++i) {
            char ch = ResourceStringDecoder3.ENCODED_CHARS[start + i];
            byte key = ResourceStringDecoder3.KEYS[i % 6];
            int idx = i % 6;
            result[i] = (char)(KeyMixer.mix(idx + 210) ^ ch ^ (key & 0xFF));
        }
        return new String(result);
    }
}
