/*
 * Decodes strings from a packed char table. offsets gives where each entry starts and lengths how
 * long it is, and each char is combined with a key byte chosen by its position and passed through
 * BitUtil.mix.
 */
package unnamed;

public final class StringDecoder30 {
    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 8, 15, 24, 33};
    private static final int[] lengths = new int[0];
    private static final byte[] key = new byte[0];

    // XOR-decodes the packed entry at the given index
    public static String a(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[offset + i];
            // The key cycles every four chars, so the fifth char reuses the first char's key byte
            // and mix input, which is 14 for both.
            int keyIndex = i % 4;
            byte k = key[keyIndex];
            int k2 = (k & 0xFF) ^ BitUtil.mix(keyIndex + 14);
            result[i] = (char) (c ^ k2);
        }
        return new String(result);
    }
}
