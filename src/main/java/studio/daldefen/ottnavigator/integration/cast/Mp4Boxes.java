package studio.daldefen.ottnavigator.integration.cast;

/**
 * What the cast server serves for one channel: the MIME type sent to the renderer and the name
 * after the dot of the served path ("ts", "mp4", ...). The subclasses say how it is served:
 * {@link NamedSource} as one file with byte ranges, {@link TsStream} as a remuxed stream,
 * {@link UrlSource} not at all (its label says why).
 */
public abstract class Mp4Boxes {
    /** Whether this build serves casts at all (the local cast server can run here). */
    public static volatile boolean castSupported = true;

    public final String mimeType;
    public final String location;

    public Mp4Boxes(String mimeType, String location) {
        this.mimeType = mimeType;
        this.location = location;
    }
}
