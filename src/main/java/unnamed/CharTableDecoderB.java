/*
 * Rebuilds a string by index from a shared char table, using offsets and lengths to find its
 * slice.
 */
package unnamed;

public final class CharTableDecoderB {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 16, 19, 26, 54};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // XOR-decodes one entry of the packed char table
    public static String decode(int i) {
        int[] iArr = offsets;
        int i2 = iArr[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        // Each char is XORed with an unsigned key byte (& 255) and with CharMask.mask(i % 6 + 24),
        // so key and mask both cycle every 6 positions.
        for (i = 0; i < i3; i++) {
            char c = chars[i2 + i];
            int i4 = i % 6;
            cArr[i] = (char) (CharMask.mask(i4 + 24) ^ (c ^ (keys[i4] & 255)));
        }
        return new String(cArr);
    }
}
