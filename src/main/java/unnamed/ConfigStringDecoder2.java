/*
 * Rebuilds a string from a shared character table. The index picks a start offset and a length.
 * Each character is XORed with a key byte and with KeyMixer.mix of its position within a six-step
 * cycle. For example, i = 7 uses KEYS[1] and mix(171).
 */
package unnamed;

public final class ConfigStringDecoder2 {
    private static final char[] ENCODED_CHARS;
    private static final byte[] KEYS;
    private static final int[] LENGTHS;
    private static final int[] OFFSETS;

    static {
        OFFSETS = new int[]{0, 16, 18, 26, 35};
        LENGTHS = new int[0];
        ENCODED_CHARS = new char[0];
        KEYS = new byte[0];
    }

    public static String decodeString(int index) {
        int start = ConfigStringDecoder2.OFFSETS[index];
        int size = ConfigStringDecoder2.LENGTHS[index];
        char[] result = new char[size];
        for (int i = 0; i < size; ++i) {
            char ch = ConfigStringDecoder2.ENCODED_CHARS[start + i];
            byte key = ConfigStringDecoder2.KEYS[i % 6];
            int idx = i % 6;
            // The key byte is masked to 0..255 so that its sign does not set the upper bits of the
            // char.
            result[i] = (char)(KeyMixer.mix(idx + 170) ^ ch ^ (key & 0xFF));
        }
        return new String(result);
    }
}
