package unnamed;

/** Joins a title and the name it belongs to (a recording's channel) into one list label. */
public final class LabelFormatter {
    private LabelFormatter() {
    }

    public static String join(String title, String owner) {
        if (owner == null || owner.isEmpty()) {
            return title;
        }
        if (title == null || title.isEmpty()) {
            return owner;
        }
        return title + " \u00b7 " + owner;
    }
}
