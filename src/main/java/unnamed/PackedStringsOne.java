/*
 * Holds XOR-masked strings. decodeString(index) reads lengths[index] characters starting at
 * offsets[index] and unmasks character i with keys[i % 7] XOR KeyProvider2.keyByte(35 + i % 7), so
 * the key repeats every seven characters.
 */
package unnamed;

public final class PackedStringsOne {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 6, 31, 45, 78};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            int k = i % 7;
            int key = (keys[k] & 0xFF) ^ KeyProvider2.keyByte(35 + k);
            out[i] = (char) (encodedChars[off + i] ^ key);
        }
        return new String(out);
    }
}
