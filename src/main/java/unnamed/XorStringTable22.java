/*
 * Decodes one entry of an XOR-encoded character table by index. offsets and lengths locate the
 * entry, and each character is XORed with a key built from keyBytes and KeyProvider2.keyAt.
 */
package unnamed;

public final class XorStringTable22 {

    // data: mapping index -> (offset, length)
    private static final int[]   offsets = {0, 11, 32, 41, 47};
    private static final int[]   lengths = {};
    // XOR key bytes
    private static final byte[]  keyBytes= {};
    // encoded character table
    private static final char[]  encodedChars = {};

    public static String decodeString(int index) {

        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            // The key repeats every 8 characters: character i uses keyBytes[i % 8], made unsigned
            // by & 0xFF, XORed with keyAt(i % 8 + 245); e.g. i = 9 uses slot 1 and keyAt(246).
            int keyIndex = i % 8;
            byte keyByte = keyBytes[keyIndex];
            int key = (keyByte & 0xFF) ^ KeyProvider2.keyAt(keyIndex + 245);
            out[i] = (char) (encodedChar ^ key);
        }
        return new String(out);
    }
}
