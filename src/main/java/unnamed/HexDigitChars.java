package unnamed;

/** The lower-case hexadecimal digits, by value. */
public final class HexDigitChars {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
