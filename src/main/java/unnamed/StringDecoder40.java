/*
 * Rebuilds a string by index: offsets and lengths select a slice of chars, and each char is XORed
 * with a key byte mixed with BitUtil.keyByte, both cycling every four positions.
 */
package unnamed;

public final class StringDecoder40 {
    private static final char[] chars = {  };

    private static final int[] offsets = {
            0, 29, 35, 52, 139
    };

    private static final int[] lengths = {  };

    private static final byte[] key = {  };

    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (StringDecoder40.chars[offset + i] ^ (key[i % 4] & 255 ^ BitUtil.keyByte(i % 4 + 220)));
        }

        return new String(chars);
    }
}
