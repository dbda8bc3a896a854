/*
 * Rebuilds a string from a shared character table. The index picks a start offset and a length.
 * Each character is XORed with a key byte and with KeyMixer.mix of its position within a
 * seven-step cycle. For example, i = 9 uses KEYS[2] and mix(245).
 */
package unnamed;

public final class ErrorStringDecoder {
    private static final char[] ENCODED_CHARS;
    private static final byte[] KEYS;
    private static final int[] LENGTHS;
    private static final int[] OFFSETS;

    static {
        OFFSETS = new int[]{0, 9, 17, 33, 35};
        LENGTHS = new int[0];
        ENCODED_CHARS = new char[0];
        KEYS = new byte[0];
    }

    public static String decodeString(int index) {
        int start = ErrorStringDecoder.OFFSETS[index];
        int size = ErrorStringDecoder.LENGTHS[index];
        char[] result = new char[size];
        for (int i = 0; i < size; ++i) {
            char ch = ErrorStringDecoder.ENCODED_CHARS[start + i];
            byte key = ErrorStringDecoder.KEYS[i % 7];
            int idx = i % 7;
            // Masking the key byte keeps a negative byte from setting the upper char bits.
            result[i] = (char)(KeyMixer.mix(idx + 243) ^ ch ^ (key & 0xFF));
        }
        return new String(result);
    }
}
