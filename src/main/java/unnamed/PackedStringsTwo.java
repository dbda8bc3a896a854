/*
 * Holds XOR-masked strings. decodeString(index) reads lengths[index] characters starting at
 * offsets[index] and unmasks character i with keys[i % 5] XOR KeyProvider2.keyByte(1 + i % 5), so
 * the key repeats every five characters.
 */
package unnamed;

public final class PackedStringsTwo {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 8, 15, 20, 25};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            int k = i % 5;
            int key = (keys[k] & 0xFF) ^ KeyProvider2.keyByte(1 + k);
            out[i] = (char) (encodedChars[off + i] ^ key);
        }
        return new String(out);
    }
}
