/*
 * Joins strings with Java concatenation, where a null part becomes "null".
 */
package unnamed;

/** String building helpers (Kotlin string templates). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    /**
     * The int is written as decimal text: join(3, "x", "y") gives "3xy".
     */
    public static String join(int a, String b, String c) {
        return a + b + c;
    }
}
