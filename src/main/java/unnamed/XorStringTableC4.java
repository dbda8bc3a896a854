/*
 * Decodes entries of a packed character table by index. Each entry starts at offsets[stringId] and
 * spans lengths[stringId] characters, and each character is XORed with a repeating six-byte key
 * combined with KeyProvider2.keyByte.
 */
package unnamed;

/**
 * XOR-encoded string table.
 * Actual strings decoded at runtime using KeyProvider2.
 */
public final class XorStringTableC4 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 15, 36, 59};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            byte keyByte = keys[i % 6];
            int decodedKey = (keyByte & 0xFF);
            // Both key parts cycle every six characters: character 7 uses keys[1] and
            // keyByte(250).
            int keyOffset = KeyProvider2.keyByte(249 + (i % 6));
            char decoded = (char) (encoded ^ (decodedKey ^ keyOffset));
            result[i] = decoded;
        }

        return new String(result);
    }
}
