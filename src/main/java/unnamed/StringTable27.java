/*
 * Builds string number index by XOR-ing each char, starting at its offset, with a five-byte
 * repeating key and a CacheKeyInfo0.scramble value.
 */
package unnamed;

public final class StringTable27 {
    private static final char[] encodedChars = new char[]{};

    private static final int[] offsets = new int[]{0, 11, 19, 32, 40};

    private static final int[] lengths = new int[]{};

    private static final byte[] keyBytes = new byte[]{};

    public static String getString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            // The key position repeats every five chars, so char 7 uses keyBytes[2] and
            // scramble(198).
            int keyIndex = i % 5;
            int decoded = encoded ^ (keyBytes[keyIndex] & 0xFF) ^ CacheKeyInfo0.scramble(keyIndex + 196);
            result[i] = (char) decoded;
        }
        return new String(result);
    }
}
