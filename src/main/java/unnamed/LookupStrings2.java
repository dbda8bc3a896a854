/*
 * Returns entry i of a packed character table. Each char from offsets[i], for lengths[i] chars, is
 * XORed with BitUtil.keyByte(k + 106) mixed with a key byte that repeats every six positions.
 */
package unnamed;

public final class LookupStrings2 {
    private static final char[] chars = {  };

    private static final int[] offsets = { 0, 4, 14, 26, 29 };

    private static final int[] lengths = {  };

    private static final byte[] keys = {  };

    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int k = 0; k < length; k++) {
            char c = chars[offset + k];
            byte key = keys[k % 6];
            int ikey = BitUtil.keyByte(k + 106) ^ (key & 0xFF);
            c = (char) (c ^ ikey);
            result[k] = c;
        }
        return new String(result);
    }
}
