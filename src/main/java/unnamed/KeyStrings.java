/*
 * Returns the string at an index by XORing each stored char with a key byte. The key bytes cycle
 * every 7 positions, and each is first XORed with KeyProvider2.keyAt(32 + position mod 7). Offsets
 * give where each string starts in chars.
 */
package unnamed;

public final class KeyStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 16, 23, 28};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String getString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            byte keyByte = keyBytes[i % 7];
            int decoded = (keyByte & 0xff) ^ KeyProvider2.keyAt(32 + (i % 7));
            result[i] = (char) (encoded ^ decoded);
        }
        return new String(result);
    }
}
