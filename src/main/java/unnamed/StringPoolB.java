/*
 * Rebuilds the string at an index from a char table. Each char from offsets[index] onward is XORed
 * with KeyProvider2.mask((i mod 7) + 235) and with key byte i mod 7.
 */
package unnamed;

public final class StringPoolB {
    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 9, 14, 21, 26};
    private static final int[] lengths = new int[0];
    private static final byte[] key = new byte[0];

    public static String decode(int index) {
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ (KeyProvider2.mask((i % 7) + 235) ^ (key[i % 7] & 0xFF)));
        }
        return new String(result);
    }
}
