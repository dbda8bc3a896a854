/*
 * Rebuilds a string by index from a slice of a character table, XORing each character with a key
 * byte and a mask.
 */
package unnamed;

public final class StringPool5 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 8, 12, 15};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // Key bytes repeat every 7 characters, and the mask is derived from the key position
            // plus 57.
            int keyIndex = i % 7;
            buffer[i] = (char) (c ^ (keyBytes[keyIndex] & 0xff ^ BitUtil.mask(keyIndex + 57)));
        }
        return new String(buffer);
    }
}
