package unnamed;

public final class EncodedStringTable2 {
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 5, 16, 22, 26};
    private static final byte[] xorKey = {};

    /**
     * Decodes string i from its slice of chars, starting at offsets[i] with length lengths[i].
     * Each char is XORed with an eight-byte repeating key byte, combined with KeyProvider2.keyAt
     * of that key index plus 157.
     */
    public static String getString(int i) {
        int offset = offsets[i];
        int encodedLength = lengths[i];
        char[] energy = new char[encodedLength];
        for (int j = 0; j < encodedLength; j++) {
            char c = chars[offset + j];
            int keyIndex = j % 8;
            energy[j] = (char) (c ^ (xorKey[keyIndex] & 0xFF ^ KeyProvider2.keyAt(keyIndex + 157)));
        }
        return new String(energy);
    }
}
