/*
 * Rebuilds a string by index from a shared character table. The offsets and lengths arrays locate
 * its slice, and XOR restores each character.
 */
package unnamed;

public final class StringDecoder29 {
    private static final char[] chars;

    static {
        chars = new char[0];
        offsets = new int[] { 0, 3, 16, 23, 33 };
        lengths = new int[0];
        key = new byte[0];
    }
    private static final int[] lengths;
    private static final int[] offsets;
    private static final byte[] key;

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];
        for (int position = 0; position < length; position++) {
            char c = chars[offset + position];
            // The key repeats every six characters, and each key byte is mixed with
            // KeyStream.valueAt at keyIndex plus 80.
            int keyIndex = position % 6;
            decoded[position] = (char) (c ^ (key[keyIndex] & 0xff ^ KeyStream.valueAt(keyIndex + 80)));
        }
        return new String(decoded);
    }
}
