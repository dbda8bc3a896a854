/*
 * Returns the pooled string at index by XOR-ing len characters starting at offsets[index] with
 * key[i % 8] combined with BitUtil.mask(i % 8 + 56).
 */
package unnamed;

public final class StringPoolC3 {
    private static final char[] chars = {};
    private static final int[] offsets = {0,6,17,21,31};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    public static String getString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] arr = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key cycles every 8 characters, so character 8 reuses key[0] and mask(56).
            arr[i] = (char)(c ^ (key[i % 8] & 0xFF ^ BitUtil.mask(i % 8 + 56)));
        }
        return new String(arr);
    }
}
