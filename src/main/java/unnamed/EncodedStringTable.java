/*
 * Rebuilds strings by index: offsets and lengths pick a slice of the char table, and each char is
 * XORed with a six-byte cycling key mixed with a byte from KeyProvider2.
 */
package unnamed;

public final class EncodedStringTable {

    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 12, 17, 22, 26};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            byte[] key = keyBytes;
            // The key position repeats every six chars.
            int keyIndex = i % 6;
            // each char is masked with a key byte and a derived byte
            result[i] = (char) (encoded ^ (key[keyIndex] & 0xff ^ KeyProvider2.keyByte(keyIndex + 219)));
        }
        return new String(result);
    }
}
