/*
 * Builds strings by plain concatenation or StringBuilder chains and throws EOFException on demand;
 * nothing is stored.
 */
package unnamed;

import java.io.EOFException;

/** String building helpers (StringBuilder chains of Kotlin string templates). */
public final class Strings2 {
    private Strings2() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static String join(int value, String suffix) {
        return value + suffix;
    }

    public static String withSign(int value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder startBuilder(String a, int b, String c, int d, String e) {
        // Returns the builder rather than a String so the caller can keep appending. The ints are
        // appended in decimal: ("w", 3, "h", 4, "") gives "w3h4".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder buildString(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void throwEof() throws EOFException {
        // Declares the checked EOFException, so every caller must catch it or declare it.
        throw new EOFException();
    }
}
