/*
 * Rebuilds a string by index from a shared char table: offsets and lengths select the slice, and
 * each char is XORed with a repeating six-byte key and a mask taken from KeyProvider2.
 */
package unnamed;

public final class StringDecoder44 {
    private static final char[] data;
    private static final int[] offsets;
    private static final int[] lengths;
    private static final byte[] key;

    static {
        data = new char[]{};

        offsets = new int[]{0, 0xc, 0x12, 0x1b, 0x21};

        lengths = new int[]{};

        key = new byte[]{};
    }

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encrypted = data[offset + i];
            // The key byte and the mask both cycle every 6 chars, and the mask argument runs from
            // 4 to 9.
            byte keyByte = key[i % 6];
            int mask = KeyProvider2.mask((i % 6) + 4);
            int kByte = keyByte & 0xFF;
            char decrypted = (char)(encrypted ^ (mask ^ kByte));
            result[i] = decrypted;
        }

        return new String(result);
    }
}
