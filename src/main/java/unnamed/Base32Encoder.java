/*
 * Encodes bytes as Base32 text in the extended-hex alphabet (0-9 then A-V), turning each five
 * input bytes into eight characters and padding a short last group with '='.
 */
package unnamed;

public final class Base32Encoder {
    public static String encodeBase32(final byte[] input) {
        // Gives 0, 6, 4, 3 or 1 for a last group of 0..4 bytes; for one leftover byte, (int)(8 -
        // 1.6) is 6, and the zero-filled copy below lets every group read five bytes.
        final int paddingCount = (int) (8 - input.length % 5 * 1.6) % 8;
        final byte[] inputBytes = new byte[input.length + paddingCount];
        System.arraycopy(input, 0, inputBytes, 0, input.length);
        final StringBuilder base32 = new StringBuilder();

        for (int i = 0; i < input.length; i += 5) {
            final long value = ((long) (inputBytes[i] & 0xFF) << 32) | ((long) (inputBytes[i + 1] & 0xFF) << 24) | ((inputBytes[i + 2] & 0xFF) << 16) | ((inputBytes[i + 3] & 0xFF) << 8) | (inputBytes[i + 4] & 0xFF);

            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 35 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 30 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 25 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 20 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 15 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 10 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value >> 5 & 0x1F)));
            base32.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (value & 0x1F)));
        }
        // A short group still produced eight characters from zero bits, so the last paddingCount
        // are cut and as many '=' added; a 1-byte input keeps 2 characters and then 6 '='.
        return Joiner.join(base32.substring(0, base32.length() - paddingCount), "======".substring(0, paddingCount));
    }
}
