/*
 * Returns the pooled string at index by XOR-ing len characters starting at offsets[index] with
 * key[i % 6] combined with BitUtil.mask(i % 6 + 60).
 */
package unnamed;

public final class StringPoolD2 {
    private static final char[] chars = {};
    private static final int[] offsets = {0,14,140,156,172};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    public static String getString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] arr = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key cycles every 6 characters, so character 6 reuses key[0] and mask(60).
            arr[i] = (char)(c ^ (key[i % 6] & 0xFF ^ BitUtil.mask(i % 6 + 60)));
        }
        return new String(arr);
    }
}
