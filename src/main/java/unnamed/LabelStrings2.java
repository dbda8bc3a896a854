/*
 * Rebuilds strings from a packed character table by XORing each character with a repeating
 * four-byte key mixed with KeyProvider2.derive values.
 */
package unnamed;

public final class LabelStrings2 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 15, 33, 46, 56};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes entry id of the packed string table
    public static String getString(int id) {
        int i2 = offsets[id];
        int i3 = lengths[id];
        char[] charArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            // & 0xff keeps the key byte in 0..255 before the XOR. The key index cycles 0 to 3, so
            // character 5 uses keys[1] and derive(94).
            charArr[i4] = (char) (chars[i2 + i4] ^ ((keys[i4 % 4] & 0xff) ^ KeyProvider2.derive(i4 % 4 + 93)));
        }
        return new String(charArr);
    }
}
