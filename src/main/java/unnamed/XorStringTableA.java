/*
 * Returns the string at an index in a shared character table. offsets and lengths give each
 * string's slice, and each character is XORed with a key byte that is mixed with a KeyProvider2
 * byte.
 */
package unnamed;

public final class XorStringTableA {

    private static final char[] chars;

    private static final int[] offsets;

    private static final int[] lengths;

    private static final byte[] key;

    static {
        chars = new char[] {};
        offsets = new int[] {0, 6, 14, 20, 23};
        lengths = new int[] {};
        key = new byte[] {};
    }

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char raw = chars[offset + i];
            byte k = key[i % 4];
            // The key byte and the KeyProvider2 index both repeat every 4 characters. For example,
            // character 5 uses key[1] and keyByte(153).
            result[i] = (char)(raw ^ ((k & 0xFF) ^ KeyProvider2.keyByte(152 + i % 4)));
        }
        return new String(result);
    }
}
