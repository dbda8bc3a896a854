package unnamed;

public abstract class MediaSourceInfo {
    public abstract SourceTimeline getTimeline();

    public abstract long getDurationUs();

    public abstract SourceFormat getFormat();
}
