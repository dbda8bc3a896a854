package unnamed;

/** UTF-8 lengths of strings, without encoding them. */
public final class Utf8Lengths {
    private Utf8Lengths() {
    }

    /**
     * The number of UTF-8 bytes of s: 1 for U+0000..U+007F, 2 up to U+07FF, 3 for the rest of the
     * BMP and 4 for a surrogate pair. An unpaired surrogate throws InvalidUtf8Exception.
     */
    public static int encodedLength(String s) throws InvalidUtf8Exception {
        int length = s.length();
        long utf8Length = length;
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c < 0x80) {
                continue;
            }
            if (c < 0x800) {
                utf8Length += 1;
            } else if (Character.isSurrogate(c)) {
                if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(s.charAt(i + 1))) {
                    utf8Length += 2;
                    i++;
                } else {
                    throw new InvalidUtf8Exception(i, length);
                }
            } else {
                utf8Length += 2;
            }
        }
        if (utf8Length > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + utf8Length);
        }
        return (int) utf8Length;
    }
}
