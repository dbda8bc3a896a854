/*
 * Rebuilds a string from a packed char table. offsets and lengths pick the slice for an index, and
 * each char is XORed with a repeating key byte mixed with a KeyProvider2 byte.
 */
package unnamed;

// Decodes XOR-obfuscated strings from the packed table
public final class StringTableDecoderA {
    private static final char[] data = {};
    private static final int[] offsets = {0, 7, 23, 31, 37};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The key position cycles every 8 chars, pairing key[i % 8] with keyByte(61 + i % 8);
            // & 0xFF keeps the key byte unsigned.
            result[i] = (char) (data[offset + i] ^ (key[i % 8] & 0xFF ^ KeyProvider2.keyByte(61 + i % 8)));
        }
        return new String(result);
    }
}
