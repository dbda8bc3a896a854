/*
 * Rebuilds a string by index: the index selects an offset and length into a character table. Each
 * character is XORed with a key byte, cycling every seven positions, combined with a value from
 * KeyProvider2.mask.
 */
package unnamed;

public final class StringDecoder13 {

    public static String decode(int index) {

        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] temp = new char[length];

        for (int i = 0; i < length; i++) {
            temp[i] = (char) (CHARS[offset + i] ^ (KEY[i % 7] & 0xff ^ KeyProvider2.mask(103 + i % 7)));
        }
        return new String(temp);
    }

    private static final char[] CHARS = new char[0];
    private static final int[] OFFSETS = new int[]{0, 6, 10, 20, 26};
    private static final int[] LENGTHS = new int[0];
    private static final byte[] KEY = new byte[0];
}
