package unnamed;

/** A content protection element of a DASH adaptation set (SectionData.extras): its scheme and value. */
public final class ExtraEntry {
    public final String schemeIdUri;
    public final String value;

    public ExtraEntry(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }
}
