/*
 * Returns the string at index i by reading lengths[i] characters from encodedChars, starting at
 * offsets[i], and XOR-ing each one with a key value.
 */
package unnamed;

public final class ObfuscatedStrings {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 9, 23, 39, 40};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    // XORs the stored characters with a 7-byte key mixed with KeyProvider2 values
    public static String decode(int i) {
        int start = offsets[i];
        int length = lengths[i];
        char[] cArr = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            char c = encodedChars[start + i2];
            byte[] bArr = keyBytes;
            int i3 = i2 % 7;
            // The & 0xff keeps the key byte unsigned before mixing, and the key index repeats
            // every seven characters.
            cArr[i2] = (char) (c ^ ((bArr[i3] & 0xff) ^ KeyProvider2.keyByte(i3 + 169)));
        }
        return new String(cArr);
    }
}
