/*
 * Rebuilds a string by index from a shared char table. Each character at offsets[i] + n is XORed
 * with a key byte and a KeyProvider2 value, and both are chosen by n modulo 7.
 */
package unnamed;

public final class StringTable20 {
    private static final char[] encodedChars;
    private static final byte[] key;
    private static final int[] lengths;
    private static final int[] offsets;

    static {
        encodedChars = new char[]{};
        offsets = new int[]{0, 11, 16, 25, 36};
        lengths = new int[]{};
        key = new byte[]{};
    }

    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            char c = encodedChars[offset + index];
            byte[] keyBytes = key;
            // The key repeats every seven characters, so character 9 uses key index 2 and provider
            // index 79.
            int keyIndex = index % 7;
            chars[index] = (char) (c ^ (keyBytes[keyIndex] & 0xff ^ KeyProvider2.keyAt(keyIndex + 77)));
        }
        return new String(chars);
    }
}
