/*
 * Rebuilds strings from a packed char table. Entry n starts at offsets[n] and runs for lengths[n]
 * chars, so entry 1 covers table positions 1 to 6. Each char is XORed with a mask that mixes
 * xorKey[k % 4] with KeyProvider2.keyByte(k % 4 + 6).
 */
package unnamed;

public final class StringTable16 {
    private static final char[] ciphertextChars = {'\u2365', '\u00fe', '\u00c1', 'i', '\u00a9', '\u00fe', '\u00dc', '\u00e0',
            '\u00c1', '(', '\u00b2', '\u00a6', '\u00c7', '2', '\u00a9', '\u00e5', '\u00ea', '\u00de', '\'', '\u00a9',
            '\u00ea', '\u00da', '\u00fd', '\u00c1', '"', '\u00b8', '\u00e4', '\u0086', '6', '\u00b1', '\u00ea',
            '\u00d1', '#', '\u00af', '\u00a5', '\u00de', '/', '\u00b9', '\u00ee', '\u00c7', '6', '\u00b1', '\u00ea',
            '\u00d1', '#', '\u00af'};
    private static final int[] offsets = {0, 1, 7, 16, 22};
    private static final int[] lengths = {1, 6, 9, 6, 24};
    private static final byte[] xorKey = {125, -36, 77, -6};

    public static String decryptString(int str) {
        int j = offsets[str];
        int i = lengths[str];
        char[] decrypted = new char[i];
        i--;
        for (int k = 0; k <= i; k++) {
            int cipher = ciphertextChars[j + k];
            // The & 0xff turns the signed key byte into 0..255 before the XOR, so -36 counts as
            // 220.
            int secret = (xorKey[k % 4] & 0xff) ^ KeyProvider2.keyByte(k % 4 + 6);
            decrypted[k] = (char) (cipher ^ secret);
        }
        return new String(decrypted);
    }
}
