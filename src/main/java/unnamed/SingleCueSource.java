/*
 * Subtitle source with at most one cue, which applies from time zero on: queries at non-negative
 * times return the whole cue list, and earlier times return an empty list.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class SingleCueSource implements DataSource3 {
    /**
     * Shared instance with no cues; it still reports one event time, at 0.
     */
    public static final SingleCueSource EMPTY = new SingleCueSource();
    public final List<Cue> cues;

    public SingleCueSource() {
        this.cues = Collections.emptyList();
    }

    public SingleCueSource(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public final int findIndex(long timeUs) {
        byte index;
        if (timeUs >= 0L) {
            // A time at or after 0 has no later event, hence -1; a negative time points at the
            // single event, index 0.
            index = -1;
        } else {
            index = 0;
        }

        return index;
    }

    @Override
    public final List<Cue> getItems(long timeUs) {
        List items;
        if (timeUs >= 0L) {
            items = this.cues;
        } else {
            items = Collections.emptyList();
        }

        return items;
    }

    @Override
    public final long getOffset(int index) {
        boolean valid;
        if (index == 0) {
            valid = true;
        } else {
            valid = false;
        }

        // Only index 0 exists; any other index fails the argument check before 0 can be returned.
        Assertions.checkArgument(valid);
        return 0L;
    }

    /**
     * Always 1, for EMPTY too, since the one event time is fixed at 0.
     */
    @Override
    public final int size2() {
        return 1;
    }
}
