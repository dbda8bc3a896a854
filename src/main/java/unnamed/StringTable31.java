/*
 * Returns entry i of a packed character table. Each char from offsets[i], for lengths[i] chars, is
 * XORed with BitUtil.keyByte(k + 194) mixed with a key byte that repeats every seven positions.
 */
package unnamed;

public final class StringTable31 {
    private static final char[] chars = {  };

    private static final int[] offsets = { 0, 12, 21, 39, 49 };

    private static final int[] lengths = {  };

    private static final byte[] keys = {  };

    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int k = 0; k < length; k++) {
            char c = chars[offset + k];
            byte key = keys[k % 7];
            int ikey = BitUtil.keyByte(k + 194) ^ (key & 0xFF);
            c = (char) (c ^ ikey);
            result[k] = c;
        }
        return new String(result);
    }
}
