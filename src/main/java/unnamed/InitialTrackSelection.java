/*
 * Fixed track selection that keeps one chosen index and moves off it only when that track is
 * blacklisted, reporting no selection reason or data.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.List;

public final class InitialTrackSelection extends BaseTrackSelection {
    /**
     * Index within this selection, not within the track group; it is set by whoever creates the
     * instance.
     */
    public int selectedIndex;

    public InitialTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }

    // Keeps the current track unless it is blacklisted, then falls back to the last usable one.
    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isBlacklisted(this.selectedIndex, elapsedRealtime)) {
            // Scans from the last index downward, so the highest-indexed track that is not
            // blacklisted wins.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isBlacklisted(i, elapsedRealtime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            // Reached only when every track in the selection is blacklisted at this moment.
            Errors.unreachable();
        }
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
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
}
