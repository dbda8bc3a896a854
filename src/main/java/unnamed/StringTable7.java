/*
 * Builds each string from its slice of a char table, XOR-ing every char with a KeyProvider2 mask
 * and a key byte; both cycle every six positions.
 */
package unnamed;

public final class StringTable7 {
    private static final char[] chars = {};
    private static final int[] offsets = new int[]{0, 7, 15, 23, 37};
    private static final int[] lengths = new int[]{};
    private static final byte[] key = new byte[]{};

    public static String getString(int n) {
        int n2 = offsets[n];
        int n3 = lengths[n];
        char[] cArray = new char[n3];
        for (int i = 0; i < n3; ++i) {
            int n4 = i % 6;
            int n5 = KeyProvider2.mask(122 + n4);
            cArray[i] = (char) (chars[n2 + i] ^ (n5 ^ key[n4] & 255));
        }
        return new String(cArray);
    }
}
