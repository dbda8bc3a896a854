/*
 * Returns the string at an index in a shared character table. offsets and lengths give each
 * string's slice, and each character is XORed with a key byte that is mixed with a KeyProvider2
 * byte.
 */
package unnamed;

public final class XorStringTableC {

    private static final char[] chars;

    private static final int[] offsets;

    private static final int[] lengths;

    private static final byte[] key;

    static {
        chars = new char[] {};
        offsets = new int[] {0, 9, 15, 22, 35};
        lengths = new int[] {};
        key = new byte[] {};
    }

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char raw = chars[offset + i];
            byte k = key[i % 7];
            // The key byte and the KeyProvider2 index both repeat every 7 characters. For example,
            // character 9 uses key[2] and keyByte(197).
            result[i] = (char)(raw ^ ((k & 0xFF) ^ KeyProvider2.keyByte(195 + i % 7)));
        }
        return new String(result);
    }
}
