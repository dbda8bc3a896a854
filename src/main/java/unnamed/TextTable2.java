package unnamed;

public final class TextTable2 {
    private static final char[] TEXT = {};
    private static final int[] OFFSETS = {0, 20, 27, 34, 46};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    // Decodes the string at the given index by XOR-ing its characters with a repeating 7-byte key
    public static String getString(int index) {
        int start = OFFSETS[index];
        int length = LENGTHS[index];

        char[] data = new char[length];

        for (int i = 0; i < length; i++) {
            int keyIdx = i % 7;
            data[i] = (char) (TEXT[start + i] ^ (KEY[keyIdx] & 0xff) ^ KeyProvider2.keyByte(0xbc + keyIdx));
        }

        return new String(data);
    }
}
