/*
 * Rebuilds a string by id: offsets and lens select a slice of blob. Each char is XORed with a
 * six-byte repeating key, combined with a KeyProvider2 mask at positions 179 through 184.
 */
package unnamed;

public final class StringDecoder12 {

    private static final int[] offsets = {0, 4, 12, 16, 25};
    private static final int[] lens = {};

    private static final char[] blob = {};

    private static final byte[] xorKey = {};

    public static String decode(int id) {
        int o = offsets[id];
        int n = lens[id];

        char[] out = new char[n];

        for (int i = 0; i < n; i++) {
            int c = blob[o + i];

            // XOR mask
            c ^= (xorKey[i % 6] & 255) ^ KeyProvider2.maskAt(179 + (i % 6));

            out[i] = (char) c;
        }

        return new String(out);
    }
}
