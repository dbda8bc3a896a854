/*
 * Returns the string at an index by XOR-ing each char of its slice of stringChars, which starts at
 * offsets[index] and is lengths[index] long. Each char uses a key byte that cycles every 7
 * positions, mixed with BitUtil.xorMask of the position.
 */
package unnamed;

public final class StringPool4 {

    private static final char[] stringChars = {};

    private static final int[] offsets = {0, 7, 10, 22, 30};
    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String decodeString(int index) {
        final int start = offsets[index];
        final int len = lengths[index];
        final char[] buf = new char[len];
        for (int i = 0; i < len; ++i) {
            final char encrypted = stringChars[start + i];
            final int keyIndex = i % 7;
            final byte k = key[keyIndex];
            final int ki = BitUtil.xorMask(keyIndex + 0x5e) ^ (k & 0xff);
            buf[i] = (char) (encrypted ^ ki);
        }
        return new String(buf);
    }

}
