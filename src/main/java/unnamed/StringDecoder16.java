package unnamed;

/**
 * Decodes entry i of a packed char table. It reads lengths[i] chars starting at offsets[i] and
 * XORs each char with a key byte that cycles every 8 positions, combined with KeyProvider2.mask of
 * that position plus 158.
 */
public final class StringDecoder16 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 25, 37, 44, 56};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    public static String decode(int i) {
        int i2 = offsets[i];
        int length = lengths[i];
        char[] cArr = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            char c = encodedChars[i2 + i3];
            byte[] bArr = xorKey;
            int i4 = i3 % 8;
            cArr[i3] = (char) (c ^ ((bArr[i4] & 255) ^ KeyProvider2.mask(i4 + 158)));
        }
        return new String(cArr);
    }
}
