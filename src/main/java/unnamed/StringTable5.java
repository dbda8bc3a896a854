/*
 * Static table of encoded strings looked up by id: index gives each string's start in chars and
 * lengths its size. Each char is XORed with the key byte at its position modulo 7, itself mixed
 * with KeyProvider2.mix of that position plus 0x53.
 */
package unnamed;

public final class StringTable5 {
    private static final char[] chars;
    private static final int[] index;
    private static final byte[] keys;
    private static final int[] lengths;

    static {
        chars = new char[]{};
        index = new int[]{0, 0x0000000C, 0x00000011, 0x0000001B, 0x0000001E};
        lengths = new int[]{};
        keys = new byte[]{};
    }

    public static String decode(int id) {
        // id must be a valid position in both index and lengths.
        int start = index[id];
        int length = lengths[id];
        char[] buffer = new char[length];
        for (int j = 0; j < length; ++j) {
            int n1 = j % 0x00000007;
            buffer[j] = (char) (chars[start + j] ^ (keys[n1] & 0xff ^ KeyProvider2.mix(n1 + 0x00000053)));
        }
        return new String(buffer);
    }
}
