package unnamed;

/** String building helpers of Kotlin string templates, in the argument order their callers use. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** prefix + middle + separator + last. */
    public static String concat(Object last, String prefix, Object middle, String separator) {
        return prefix + middle + separator + last;
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Appends head, then text from startIndex on, and returns the whole. */
    public static String appendRest(StringBuilder builder, String head, String text, int startIndex) {
        return builder.append(head).append(text.substring(startIndex)).toString();
    }
}
