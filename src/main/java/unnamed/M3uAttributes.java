package unnamed;

/** Writes the attributes of an #EXTINF line of an M3U playlist. */
public final class M3uAttributes {
    private M3uAttributes() {
    }

    /** Appends ` name="value"`; an empty or missing value writes nothing. */
    public static void appendAttribute(StringBuilder sb, String name, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        sb.append(' ');
        sb.append(name);
        sb.append("=\"");
        sb.append(value);
        sb.append('"');
    }
}
