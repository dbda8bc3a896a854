package unnamed;

public final class StringDecoder33 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 14, 21, 25};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // Each char is XORed with a repeating 4-byte key mixed with a derived key byte.
            int k = key[i % 4] & 0xFF;
            int d = KeyProvider2.keyAt(152 + (i % 4));
            out[i] = (char) (c ^ (k ^ d));
        }
        return new String(out);
    }
}
