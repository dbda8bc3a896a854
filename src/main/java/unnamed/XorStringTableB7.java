/*
 * Decodes string number index from DATA, starting at OFFSETS[index] for LENGTHS[index] chars. Each
 * char is XORed with KEY, cycled every four positions, and with BitUtil.mix of that position plus
 * 0x23.
 */
package unnamed;

public final class XorStringTableB7 {
    private static final char[] DATA = {};
    private static final int[] OFFSETS = {0, 10, 21, 33, 46};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int index) {
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (DATA[offset + i] ^ (KEY[i % 4] & 0xFF ^ BitUtil.mix(i % 4 + 0x23)));
        }
        return new String(result);
    }
}
