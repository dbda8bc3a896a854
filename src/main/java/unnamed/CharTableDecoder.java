/*
 * Rebuilds text entries from one packed char array. Entry i is the slice that starts at offsets[i]
 * and runs for lengths[i] chars, and each char is XORed with a key byte mixed with a KeyTable
 * value.
 */
package unnamed;

public final class CharTableDecoder {
    private static final byte[] key = {};
    private static final char[] chars = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 17, 33, 43, 55};

    // XOR-decodes entry i of the packed character table.
    public static String decode(int i) {
        int i2 = offsets[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            char c = chars[i2 + i4];
            // The key repeats every 7 chars, so char 9 of an entry uses key[2] and
            // KeyTable.valueAt(122).
            int keyIndex = i4 % 7;
            cArr[i4] = (char) (c ^ (key[keyIndex] & 0xff ^ KeyTable.valueAt(keyIndex + 120)));
        }
        return new String(cArr);
    }
}
