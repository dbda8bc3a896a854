/*
 * Rebuilds a string from one slice of a shared char table, chosen by index through parallel offset
 * and length tables, XORing each char with a cycled key value.
 */
package unnamed;

public final class StringDecoder38 {
    private static final char[] cipherChars = {};
    private static final int[] segmentOffsets = {0, 11, 20, 36, 44};
    private static final byte[] keyBytes = {};

    public static String decryptString(int index) {
        // The slice runs from segmentOffsets[index] for segmentLengths[index] chars.
        int key0 = segmentOffsets[index];
        int keyN = segmentLengths[index];
        char[] keyArray = new char[keyN];

        // Each char is XORed with a key byte combined with a per-position mask (6-byte cycle)
        for (int i = 0; i < keyN; i++) {
            final char cipherChar = cipherChars[key0 + i];
            final byte keyByte = keyBytes[i % 6];
            final int mask = BitUtil.keyMask(i % 6);
            // Slot i % 6 repeats every six chars; the key byte is widened to 0..255 before the
            // mask is applied.
            final int keyValue = (keyByte & 0xff) ^ mask;
            final char plain = (char) (cipherChar ^ keyValue);

            keyArray[i] = plain;
        }

        String key2 = new String(keyArray);

        return key2;
    }

    private static final int[] segmentLengths = {};
}
