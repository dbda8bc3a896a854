package unnamed;

public final class ResourceStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 6, 9, 12};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes entry i2 of the packed string table
    public static String getString(int i2) {
        int i3 = offsets[i2];
        int i4 = lengths[i2];
        char[] cArr = new char[i4];
        for (int i5 = 0; i5 < i4; i5++) {
            cArr[i5] = (char) (chars[i3 + i5] ^ ((keys[i5 % 7] & 0xff) ^ KeyProvider2.derive(i5 % 7 + 224)));
        }
        return new String(cArr);
    }
}
