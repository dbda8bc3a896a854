/*
 * Returns the pooled string at index by XOR-ing len characters starting at offsets[index] with
 * key[i % 4] combined with BitUtil.mask(i % 4 + 44).
 */
package unnamed;

public final class StringPoolB5 {
    private static final char[] chars = {};
    private static final int[] offsets = {0,5,14,21,28};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    public static String getString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] arr = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key cycles every 4 characters, so character 4 reuses key[0] and mask(44).
            arr[i] = (char)(c ^ (key[i % 4] & 0xFF ^ BitUtil.mask(i % 4 + 44)));
        }
        return new String(arr);
    }
}
