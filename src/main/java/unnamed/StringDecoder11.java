/*
 * Rebuilds string number index from a shared char table. offsets and lengths select the string's
 * slice, and each char is XORed with a four-byte repeating key mixed with KeyTable.valueAt.
 */
package unnamed;

public final class StringDecoder11 {

    private static final char[] chars = {};

    private static final int[] offsets = {0, 16, 24, 35, 41};

    private static final int[] lengths = {};

    private static final byte[] keyBytes = {};

    public static String decode(int index) {

        int offset = offsets[index];
        int length = lengths[index];
        char[] charArray = new char[length];

        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // The key repeats every four chars, combining keyBytes 0 to 3 with KeyTable entries 27
            // to 30.
            int keyIndex = i % 4;
            charArray[i] = (char) (c ^ (keyBytes[keyIndex] & 0xff ^ KeyTable.valueAt(keyIndex + 27)));
        }

        String decodedString = new String(charArray);
        return decodedString;
    }
}
