/*
 * Static string joins by +, plus a StringBuilder returned unfinished and a method that always
 * throws IndexOutOfBoundsException with the given message.
 */
package unnamed;

/** String building helpers (Kotlin string templates). */
public final class StringConcatKt {
    private StringConcatKt() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithInt(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Returns the builder rather than a String, so callers can append more before calling
     * toString.
     */
    public static StringBuilder concatWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Declared void but never returns normally.
     */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
