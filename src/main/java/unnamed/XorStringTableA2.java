/*
 * Rebuilds entry index by taking lengths[index] chars from data starting at offsets[index], and
 * XORing each with an unsigned mask from keys and a value from KeyProvider2.getKey, both chosen by
 * position modulo 5.
 */
package unnamed;

/**
 * Table of XOR-masked strings; {@link #decode(int)} returns one entry.
 */
public final class XorStringTableA2 {
    private static final char[] data = {};

    private static final int[] offsets = {0, 21, 28, 37, 39};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char encoded = data[start + i];
            int pos = i % 5;
            byte mask = keys[pos];
            int key = KeyProvider2.getKey(pos + 91);
            out[i] = (char)(encoded ^ (key ^ (mask & 0xFF)));
        }
        return new String(out);
    }
}
