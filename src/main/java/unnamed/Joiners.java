package unnamed;

/** The end of a StringBuilder chain of a Kotlin string template. */
public final class Joiners {
    private Joiners() {
    }

    public static String finish(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
