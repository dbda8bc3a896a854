/*
 * Joins strings with plain +, and forwards tail appends to StringUtils.appendRest.
 */
package unnamed;

/** String building helpers (Kotlin string templates). */
public final class StringJoin {
    private StringJoin() {
    }

    /**
     * Java's + turns a null argument into "null", so concat("a", null, "b") gives "anullb".
     */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String of2(String a, String b) {
        return a + b;
    }

    public static String of3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * appendRest and appendWithTail both forward unchanged to StringUtils.appendRest.
     */
    public static String appendRest(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }

    public static String appendWithTail(StringBuilder builder, String head, String s, int from) {
        return StringUtils.appendRest(builder, head, s, from);
    }
}
