package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class PlaceholderTimeline extends Timeline {
    public final MediaItem mediaItem;

    public PlaceholderTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Identity comparison: any uid other than MASKED_UID, including the real child uids, gives
        // -1.
        if (obj == MaskingTimeline.MASKED_UID) {
            return 0;
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        // An id and uid are filled in only when the caller asks for them (z), matching the
        // ExoPlayer Period contract.
        Integer num = z ? Integer.valueOf(0) : null;
        Object obj = z ? MaskingTimeline.MASKED_UID : null;
        AdPlaybackState adState = AdPlaybackState.NONE;
        // The period belongs to window 0, has unset duration and position 0 in the window, carries
        // no ads, and is marked as a placeholder.
        period.set(num, obj, 0, -9223372036854775807L, 0L, adState, true);
        return period;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return MaskingTimeline.MASKED_UID;
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        // The window is dynamic, not seekable, has default position 0 and unset duration, and
        // spans period 0 only. It is also flagged isPlaceholder.
        window.set(Window.SINGLE_WINDOW_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }
}
