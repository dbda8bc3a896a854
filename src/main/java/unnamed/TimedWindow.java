/*
 * Window that holds two extra longs, timeUs and endUs, on top of BaseWindow; the no-argument
 * constructor uses a null timeline, id 1 and zero for every other value.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class TimedWindow extends BaseWindow {
    public final long timeUs;
    public final long endUs;

    public TimedWindow() {
        this(null, 1L, 0L, 0L, 0L);
    }

    public TimedWindow(final Timeline timeline, final long id, final long offset, final long timeUs, final long endUs) {
        super(timeline, id, offset);
        this.timeUs = timeUs;
        this.endUs = endUs;
    }
}
