package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * A window of a timeline: the timeline, the window's id and its offset in it.
 */
public abstract class BaseWindow {
    public final Timeline timeline;
    public final long id;
    public final long offset;

    public BaseWindow(Timeline timeline, long id, long offset) {
        this.timeline = timeline;
        this.id = id;
        this.offset = offset;
    }
}
