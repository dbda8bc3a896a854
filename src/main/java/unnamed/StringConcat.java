/*
 * Static overloads that join two to five values with the + operator. Several differently named
 * methods give identical results, so choosing among them changes nothing.
 */
package unnamed;

/** String building helpers (Kotlin string templates). */
public final class StringConcat {
    private StringConcat() {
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

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String of(String a, String b, String c) {
        return a + b + c;
    }

    public static String of(int a, String b, String c) {
        return a + b + c;
    }

    /**
     * Even with an int first, + still concatenates because b is a String, so concat(7, "a", "b")
     * is "7ab", not a sum.
     */
    public static String concat(int a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String join4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Ints are written in decimal between the texts, so concat5("x", 1, "y", -2, "z") gives
     * "x1y-2z".
     */
    public static String concat5(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
