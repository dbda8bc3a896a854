/*
 * Returns the pooled string at index by XOR-ing len characters starting at offsets[index] with
 * key[i % 5] combined with BitUtil.mask(i % 5 + 73).
 */
package unnamed;

public final class StringPoolA5 {
    private static final char[] chars = {};
    private static final int[] offsets = {0,4,8,10,16};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    public static String getString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] arr = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key cycles every 5 characters, so character 5 reuses key[0] and mask(73).
            arr[i] = (char)(c ^ (key[i % 5] & 0xFF ^ BitUtil.mask(i % 5 + 73)));
        }
        return new String(arr);
    }
}
