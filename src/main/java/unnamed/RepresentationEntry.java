package unnamed;

/** One representation of a DASH adaptation set (SectionData.items): its id, MIME type and bitrate. */
public final class RepresentationEntry {
    public final String id;
    public final String mimeType;
    public final int bandwidth;

    public RepresentationEntry(String id, String mimeType, int bandwidth) {
        this.id = id;
        this.mimeType = mimeType;
        this.bandwidth = bandwidth;
    }
}
