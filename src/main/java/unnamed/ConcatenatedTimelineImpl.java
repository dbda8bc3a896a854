/*
 * Joins child timelines into one numbering. For each child it records where the child's first
 * window and first period fall in the combined sequence, along with a map from each child uid to
 * its index. The total window and period counts are summed once, in the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimelineImpl extends ConcatenatedTimeline {
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int periodCount;
    public final int windowCount;

    public ConcatenatedTimelineImpl(ArrayList list, ShuffleOrder shuffleOrder) {
        super(shuffleOrder);
        int size = list.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        int periodOffset = 0;
        int windowOffset = 0;
        int index = 0;
        // The offsets are running sums. For children with 2 and 3 windows, firstWindowIndices
        // becomes {0, 2} and windowCount becomes 5. Periods are counted the same way.
        for (Object obj : list) {
            ChildEntry entry = (ChildEntry) obj;
            this.timelines[index] = entry.getTimeline();
            this.firstPeriodIndices[index] = periodOffset;
            this.firstWindowIndices[index] = windowOffset;
            periodOffset += this.timelines[index].getPeriodCount();
            windowOffset += this.timelines[index].getWindowCount();
            this.uids[index] = entry.getUid();
            // If two children share a uid, the later index replaces the earlier one in uidToIndex.
            this.uidToIndex.put(this.uids[index], index);
            index++;
        }
        this.periodCount = periodOffset;
        this.windowCount = windowOffset;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }
}
