/*
 * Static lookup that rebuilds a string by index from parallel offset and length tables over one
 * shared character array.
 */
package unnamed;

public final class StringTable24 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 9, 13, 21, 68};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        int length = lengths[index];
        int offset = offsets[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is XOR-ed with a repeating 8-byte key and a matching mask
            int keyIndex = i % 8;
            // The key byte is masked to 0-255 before it is mixed with KeyProvider2.keyAt, whose
            // index is shifted by 133 here, so this table's mask differs from one using another
            // shift.
            out[i] = (char) (chars[offset + i] ^ (key[keyIndex] & 0xFF ^ KeyProvider2.keyAt(keyIndex + 133)));
        }
        return new String(out);
    }
}
