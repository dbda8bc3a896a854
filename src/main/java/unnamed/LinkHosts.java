package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class LinkHosts {
    private LinkHosts() {
    }

    public static String get(int index) {
        return "";
    }
}
