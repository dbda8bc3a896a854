package unnamed;

/** A count shown beside a menu label, between the given marks ("[3]"). */
public final class CountFormat {
    private CountFormat() {
    }

    public static String format(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}
