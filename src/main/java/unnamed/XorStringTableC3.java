/*
 * String table whose decodeString rebuilds entry index from a shared char array. offsets gives
 * where the entry starts and lengths how many chars it has, and each char is XORed with a key.
 * index must be 0 to 4 to fit offsets.
 */
package unnamed;

public final class XorStringTableC3 {
    private static final char[] chars = {};

    private static final int[] offsets = {0, 6, 7, 12, 17};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes entry index of the XOR-encoded table.
    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            char chr = chars[offset + i];
            int keyIndex = i % 4;
            // This table cycles its key every four chars as keys[i % 4] XOR BitUtil.mask(i % 4 +
            // 144); for example, char 5 uses keys[1] and mask(145).
            int key = (keys[keyIndex] & 0xFF) ^ BitUtil.mask(keyIndex + 144);
            decoded[i] = (char) (chr ^ key);
        }

        return new String(decoded);
    }
}
