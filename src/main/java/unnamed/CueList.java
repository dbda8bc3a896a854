/*
 * Holds a fixed set of timed subtitle cues and answers which ones show at a given time. The
 * constructor copies the cues into an unmodifiable list, writes each cue's start and end into
 * boundaries, and sorts a copy of those times into the event timeline that size2, findIndex and
 * getOffset index into. getItems tests every cue against boundaries.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueList implements DataSource3 {

    public final List<TimeSegment> cues;
    public final long[] boundaries;

    /**
     * Holds every start and end time, not only starts, in ascending order with duplicates kept, so
     * two cues give four entries.
     */
    public final long[] sortedStarts;

    public CueList(ArrayList<TimeSegment> cues) {
        this.cues = Collections.unmodifiableList(new ArrayList<TimeSegment>(cues));
        this.boundaries = new long[cues.size() * 2];
        for (int index = 0; index < cues.size(); index++) {
            TimeSegment cue = cues.get(index);
            this.boundaries[index * 2] = cue.startTime;
            this.boundaries[index * 2 + 1] = cue.endTime;
        }
        sortedStarts = Arrays.copyOf(boundaries, boundaries.length);
        Arrays.sort(sortedStarts);
    }

    @Override
    public final int size2() {
        return sortedStarts.length;
    }

    @Override
    public final int findIndex(long availabilityTimeUs) {
        int searchIndex = Defaults.binarySearchCeil(sortedStarts, availabilityTimeUs, false);
        // A search result past the last event time is reported as -1.
        return searchIndex < sortedStarts.length ? searchIndex : -1;
    }

    @Override
    public final long getOffset(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedStarts.length);
        return sortedStarts[index];
    }

    @Override
    public final List<Cue> getItems(long byteOffset) {
        List<Cue> out = new ArrayList<>();

        List<TimeSegment> bottomCues = new ArrayList<>();

        for (int index = 0; index < cues.size(); index++) {
            // Start is inclusive and end exclusive: a cue from 1000 to 2000 shows at 1000 and at
            // 1999 but not at 2000.
            if (boundaries[index * 2] <= byteOffset && byteOffset < boundaries[index * 2 + 1]) {
                TimeSegment segment = cues.get(index);
                // Cues whose line is -Float.MAX_VALUE are collected apart. After sorting they
                // are given line numbers -1, -2, -3 and so on, in sorted order. They follow the cues
                // that keep their own line.
                if (segment.item.line == -Float.MAX_VALUE) {
                    bottomCues.add(segment);
                } else {
                    out.add(segment.item);
                }
            }
        }

        Collections.sort(bottomCues, new SortComparator4(1));

        for (int index = 0; index < bottomCues.size(); index++) {
            Cue cue = bottomCues.get(index).item;
            Cue.Builder builder = cue.buildUpon();
            // Negative line numbers count up from the bottom of the viewport, so -1 is the lowest
            // line.
            builder.setLine(-1 - index, Cue.LINE_TYPE_NUMBER);
            out.add(builder.build());
        }

        return out;
    }
}
