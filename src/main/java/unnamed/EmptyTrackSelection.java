/*
 * A track selection that never changes: the selected index is always 0, the reason is 0 with no
 * data, and updateSelectedTrack does nothing, so the first of the given track indices stays
 * selected.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.List;

public final class EmptyTrackSelection extends BaseTrackSelection {
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    public EmptyTrackSelection(TrackGroup trackGroup, int[] iArr) {
        super(trackGroup, iArr);
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    /**
     * Does nothing, so the buffered duration and the queue never change the selection.
     */
    @Override
    public final void updateSelectedTrack(long j, long j2, long j3, List queue, MediaChunkIterator[] iteratorArr) {
    }
}
