/*
 * Returns the string at an index by XORing each stored char with a key byte. The key bytes cycle
 * every 8 positions, and each is first XORed with KeyProvider2.keyAt(16 + position mod 8). Offsets
 * give where each string starts in chars.
 */
package unnamed;

public final class LabelStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 14, 21, 28};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String getString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            byte keyByte = keyBytes[i % 8];
            int decoded = (keyByte & 0xff) ^ KeyProvider2.keyAt(16 + (i % 8));
            result[i] = (char) (encoded ^ decoded);
        }
        return new String(result);
    }
}
