/*
 * Same lookup as the other resolver: it picks a slice of a character table by index and XORs each
 * character with a key byte mixed with KeyProvider2.derive, using its own tables.
 */
package unnamed;

public final class EncodedStringResolverB {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 41, 46, 54, 56};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            // each char is XORed with a rotating key byte and a derived value
            int keyIndex = i % 4;
            result[i] = (char) (encoded ^ (keys[keyIndex] & 0xff ^ KeyProvider2.derive(keyIndex + 58)));
        }
        return new String(result);
    }
}
