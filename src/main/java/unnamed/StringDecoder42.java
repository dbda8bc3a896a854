/*
 * Rebuilds the string at index from a shared character table. offsets and lengths locate its
 * characters, and each character is XOR-ed with a key byte, cycling every five positions, combined
 * with BitUtil.mix.
 */
package unnamed;

public final class StringDecoder42 {

    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 2, 12, 19, 31};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encodedChars[offset + i]
                    ^ (keys[i % 5] & 0xff ^ BitUtil.mix(117 + (i % 5))));
        }
        return new String(result);
    }
}
