package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

/**
 * A fixed selection that always reports index 0 and reason 0, has no data, and ignores updates.
 */
public final class EmptyTrackSelection extends TrackSelectionBase {
    @Override
    public final int getSelectedIndexInGroup() {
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

    @Override
    public final void updateSelection(long j, long j2, List queue, ChunkIterator[] iteratorArr) {
    }
}
