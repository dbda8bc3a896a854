package unnamed;

public final class XorStringDecoderB2 {
    private static final char[] CHARS = new char[]{};
    private static final int[] OFFSETS = new int[]{0, 1, 6, 16, 22};
    private static final int[] LENGTHS = new int[]{};
    private static final byte[] KEY_BYTES = new byte[]{};

    // Each char of entry i is XOR-ed with a key byte mixed with KeyProvider2.mix.
    public static String decode(int i) {
        int off = OFFSETS[i];
        int len = LENGTHS[i];
        char[] result = new char[len];
        for (int j = 0; j < len; j++) {
            result[j] = (char) (CHARS[off + j] ^ (KEY_BYTES[j % 4] & 0xFF ^ KeyProvider2.mix(j % 4 + 133)));
        }
        return new String(result);
    }
}
