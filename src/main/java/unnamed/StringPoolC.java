/*
 * Rebuilds the string at an index from a char table. Each char from offsets[index] onward is XORed
 * with KeyProvider2.mask((i mod 4) + 229) and with key byte i mod 4.
 */
package unnamed;

public final class StringPoolC {
    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 9, 12, 18, 26};
    private static final int[] lengths = new int[0];
    private static final byte[] key = new byte[0];

    public static String decode(int index) {
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ (KeyProvider2.mask((i % 4) + 229) ^ (key[i % 4] & 0xFF)));
        }
        return new String(result);
    }
}
