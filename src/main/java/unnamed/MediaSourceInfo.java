/*
 * Declares abstract getters for a timeline, a duration and a format, with no shared state.
 */
package unnamed;

public abstract class MediaSourceInfo {
    public abstract NamedBlob getTimeline();

    public abstract long getDurationUs();

    public abstract com.google.android.datatransport.runtime.EventInternal getFormat();
}
