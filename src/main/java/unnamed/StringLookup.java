/*
 * Decodes entry index from the shared char table: it takes lengths[index] chars starting at
 * offsets[index] and XORs each one with a key byte and with BitUtil.mix(keyIndex + 218).
 */
package unnamed;

public final class StringLookup {


    private static final char[] chars = new char[0];

    private static final int[] offsets = new int[] {
            0,12,22,30,36,
    };

    private static final int[] lengths = new int[0];

    private static final byte[] keys = new byte[0];


    public static String decodeString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] decoded = new char[len];
        for (int j = 0; j < len; j++) {
            char c = chars[start + j];
            // The key repeats every seven positions; for example, j = 9 uses keys[2] and mix(220).
            int keyIndex = j % 7;
            byte key = keys[keyIndex];
            decoded[j] = (char) (c ^ (key & 0xFF) ^ BitUtil.mix(keyIndex + 218));
        }
        return new String(decoded);
    }

}
