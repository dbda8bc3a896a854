/*
 * Keeps strings as XOR-masked characters in one shared array. decode(index) reads lengths[index]
 * characters starting at offsets[index]. It XORs each one with a four-byte key cycled by position
 * and with KeyProvider2.mask of 177 plus the position modulo 4.
 */
package unnamed;

public final class StringTable21 {
    private static final char[] encodedChars = {};
    private static final int[] offsets =  {0, 11, 16, 20, 27};
    private static final int[] lengths =   {};
    private static final byte[] xorKey = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = encodedChars[offset + i];
            byte key = xorKey[i % 4];
            int s = KeyProvider2.mask(177 + i % 4);
            result[i] = (char) (c ^ (key & 0xFF) ^ s);
        }
        return new String(result);
    }
}
