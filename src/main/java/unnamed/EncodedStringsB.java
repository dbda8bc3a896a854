/*
 * Rebuilds a string by index: the chars starting at offsets[index] are XORed, position by
 * position, with a KeyTable entry and a key byte, both cycling with period seven.
 */
package unnamed;

public final class EncodedStringsB {

    private static final int[] offsets  = {      0,         7,        28,        31,        33 };
    private static final int[] lengths  = {                                                     };
    private static final byte[] keys    = {                                                     };

    private static final char[] encodedChars = {

    };

    public static String decode(int index) {
        char[] result = new char[lengths[index]];
        int offset = offsets[index];
        for (int i = 0; i < result.length; ++i) {
            // Only the low eight bits of each key byte count, and KeyTable is read at indices 150
            // to 156.
            result[i] = (char) ((encodedChars[offset + i] ^ (KeyTable.get(150 + (i%7)) ^ (keys[i%7] & 0xFF))));
        }
        return new String(result);
    }
}
