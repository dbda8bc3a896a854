/*
 * Builds string number i by taking LENGTHS[i] chars of DATA from OFFSETS[i] and XORing each with
 * KEY[pos % 4] and KeyProvider2.mask(148 + pos % 4); for example, position 5 uses KEY[1] and
 * mask(149).
 */
package unnamed;

public final class ConstantStrings3 {
    private static final char[] DATA = {};

    private static final int[] OFFSETS = new int[]{0, 12, 22, 40, 46};

    private static final int[] LENGTHS = {};

    private static final byte[] KEY = {};

    public static String get(int i) {
        int start = OFFSETS[i];
        int i2 = LENGTHS[i];
        char[] cArr = new char[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = i3 % 4;
            cArr[i3] = (char) (DATA[start + i3] ^ ((KEY[i4] & 255) ^ KeyProvider2.mask(i4 + 148)));
        }
        return new String(cArr);
    }
}
