// Stand-in for ExoPlayer r1's dash.mpd.UtcTimingElement, which no registry serves.
package unnamed;

public final class UtcTimingDescriptor {
    public final String schemeIdUri;
    public final String value;

    public UtcTimingDescriptor(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }
}
