/*
 * Wraps one child MediaSource so the player can get a timeline and create a period before the
 * child has reported its own timeline. Until then it exposes a MaskingTimeline over a
 * PlaceholderTimeline and keeps the first MaskingMediaPeriod as unpreparedMaskingMediaPeriod. The
 * child is prepared either in prepareSourceInternal or, when deferPrepare is set, on the first
 * createPeriod, and childPrepareStarted keeps that to a single call. When the child reports a
 * timeline, onChildSourceInfoRefreshed keeps the placeholder uids mapped to the real ones, works
 * out where the pending period should start and creates its real child period.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.upstream.Allocator;

import android.util.Pair;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MaskingMediaSource extends CompositeMediaSource<Void> {

    public final MediaSource mediaSource;
    public final boolean deferPrepare;
    public final Window window;
    public final Period period;
    public MaskingTimeline timeline;
    public MaskingMediaPeriod unpreparedMaskingMediaPeriod;
    public boolean childPrepareStarted;
    public boolean timelineReceived;
    public boolean hadTimeline;

    public MaskingMediaSource(MediaSource mediaSource, boolean z) {
        this.mediaSource = mediaSource;
        this.deferPrepare = z;
        this.window = new Window();
        this.period = new Period();
        MediaItem mediaItem = mediaSource.getMediaItem();
        // The placeholder already reports SINGLE_WINDOW_UID and MASKED_UID, so the masking maps
        // those uids to themselves until a real timeline arrives.
        this.timeline = new MaskingTimeline(new PlaceholderTimeline(mediaItem), Window.SINGLE_WINDOW_UID, MaskingTimeline.MASKED_UID);
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaSource.getMediaItem();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
        maskingMediaPeriod.releasePeriod();
        // Clearing the pending reference stops later timeline refreshes from repositioning or
        // creating a child period for a released period.
        if (mediaPeriod == this.unpreparedMaskingMediaPeriod) {
            this.unpreparedMaskingMediaPeriod = null;
        }
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        super.prepareSourceInternal(transferListener);
        // With deferPrepare set, the child is first prepared in createPeriod instead.
        if (!this.deferPrepare) {
            this.childPrepareStarted = true;
            prepareChildSource(null, this.mediaSource);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // hadTimeline and timeline are kept, so after preparing again the next timeline is still
        // masked with the uids chosen the first time.
        this.timelineReceived = false;
        this.childPrepareStarted = false;
        super.releaseSourceInternal();
    }

    @Override
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Void obj, MediaPeriodId mediaPeriodId) {
        Object uid = mediaPeriodId.periodUid;
        Object replaced = this.timeline.replacedPeriodUid;
        // A child period whose uid is the replaced real uid is reported upward as MASKED_UID, so
        // ids the player got from the placeholder stay valid.
        return mediaPeriodId.copyWithPeriodUid(replaced != null && replaced.equals(uid) ? MaskingTimeline.MASKED_UID : uid);
    }

    @Override
    public final void onChildSourceInfoRefreshed(Void obj, MediaSource source, Timeline newTimeline) {
        MediaPeriodId mediaPeriodId;
        if (this.timelineReceived) {
            MaskingTimeline old = this.timeline;
            this.timeline = new MaskingTimeline(newTimeline, old.replacedWindowUid, old.replacedPeriodUid);
            MaskingMediaPeriod maskingMediaPeriod = this.unpreparedMaskingMediaPeriod;
            if (maskingMediaPeriod != null) {
                // On later timelines only the pending period's override position is clamped again
                // to the new period duration, and no child period is created.
                updatePreparePosition(maskingMediaPeriod.getPreparePositionOverrideUs());
            }
            mediaPeriodId = null;
        } else if (newTimeline.isEmpty()) {
            MaskingTimeline masked;
            if (this.hadTimeline) {
                MaskingTimeline old = this.timeline;
                masked = new MaskingTimeline(newTimeline, old.replacedWindowUid, old.replacedPeriodUid);
            } else {
                masked = new MaskingTimeline(newTimeline, Window.SINGLE_WINDOW_UID, MaskingTimeline.MASKED_UID);
            }
            this.timeline = masked;
            mediaPeriodId = null;
        } else {
            Window window = this.window;
            newTimeline.getWindow(0, window);
            // The default position and uid are copied out first, because the same Window object is
            // overwritten with the masking timeline's window a few lines below.
            long defaultPosition = window.defaultPositionUs;
            Object windowUid = window.uid;
            MaskingMediaPeriod maskingMediaPeriod = this.unpreparedMaskingMediaPeriod;
            long position;
            if (maskingMediaPeriod != null) {
                long preparePosition = maskingMediaPeriod.getPreparePositionUs();
                Timeline current = this.timeline;
                Object periodUid = maskingMediaPeriod.id.periodUid;
                Period period = this.period;
                current.getPeriodByUid(periodUid, period);
                // The pending period's position is relative to its period, so adding
                // positionInWindowUs turns it into a window position. When that equals the
                // placeholder window's default (0), no specific start was asked for, and the real
                // window's default is used instead.
                position = period.positionInWindowUs + preparePosition;
                this.timeline.getWindow(0, window, 0L);
                if (position == window.defaultPositionUs) {
                    position = defaultPosition;
                }
            } else {
                position = defaultPosition;
            }
            Period period = this.period;
            // Turns the window position into the uid of the period that holds it and the position
            // inside that period, in the new timeline.
            Pair pair = newTimeline.getPeriodPosition(this.window, period, 0, position);
            Object periodUid = pair.first;
            long longValue = (Long) pair.second;
            MaskingTimeline masked;
            if (this.hadTimeline) {
                MaskingTimeline old = this.timeline;
                masked = new MaskingTimeline(newTimeline, old.replacedWindowUid, old.replacedPeriodUid);
            } else {
                // On the first real timeline, its first window and the period holding the start
                // position take over the placeholder uids.
                masked = new MaskingTimeline(newTimeline, windowUid, periodUid);
            }
            this.timeline = masked;
            MaskingMediaPeriod pendingPeriod = this.unpreparedMaskingMediaPeriod;
            if (pendingPeriod != null) {
                updatePreparePosition(longValue);
                MediaPeriodId pendingId = pendingPeriod.id;
                Object uid = pendingId.periodUid;
                // A pending id that still carries MASKED_UID is translated to the real period uid,
                // since the child only knows real uids.
                mediaPeriodId = pendingId.copyWithPeriodUid(
                        this.timeline.replacedPeriodUid != null && uid.equals(MaskingTimeline.MASKED_UID) ? this.timeline.replacedPeriodUid : uid);
            } else {
                mediaPeriodId = null;
            }
        }
        this.hadTimeline = true;
        this.timelineReceived = true;
        // The new timeline is published before the pending period's child period is created.
        refreshSourceInfo(this.timeline);
        if (mediaPeriodId != null) {
            MaskingMediaPeriod maskingMediaPeriod = this.unpreparedMaskingMediaPeriod;
            maskingMediaPeriod.createPeriod(mediaPeriodId);
        }
    }

    @Override
    public final MaskingMediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        MaskingMediaPeriod maskingMediaPeriod = new MaskingMediaPeriod(mediaPeriodId, allocator, j);
        maskingMediaPeriod.setMediaSource(this.mediaSource);
        MediaSource mediaSource = this.mediaSource;
        if (this.timelineReceived) {
            Object obj = mediaPeriodId.periodUid;
            // Once a timeline has arrived, the child period is created right away with MASKED_UID
            // translated. Before that, the period is kept as the pending one, and a second call in
            // that window replaces the reference.
            maskingMediaPeriod.createPeriod(mediaPeriodId.copyWithPeriodUid(
                    this.timeline.replacedPeriodUid != null && obj.equals(MaskingTimeline.MASKED_UID) ? this.timeline.replacedPeriodUid : obj));
            return maskingMediaPeriod;
        }
        this.unpreparedMaskingMediaPeriod = maskingMediaPeriod;
        if (!this.childPrepareStarted) {
            this.childPrepareStarted = true;
            prepareChildSource(null, mediaSource);
        }
        return maskingMediaPeriod;
    }

    @RequiresNonNull("unpreparedMaskingMediaPeriod")
    public final void updatePreparePosition(long position) {
        MaskingMediaPeriod maskingMediaPeriod = this.unpreparedMaskingMediaPeriod;
        int index = this.timeline.getIndexOfPeriod(maskingMediaPeriod.id.periodUid);
        // A period uid the current timeline does not know leaves the prepare position unchanged.
        if (index == -1) {
            return;
        }
        MaskingTimeline current = this.timeline;
        Period period = this.period;
        current.getPeriod(index, period, false);
        long duration = period.durationUs;
        // Keep the position inside a known period duration
        maskingMediaPeriod.overridePreparePositionUs(duration != -9223372036854775807L && position >= duration ? Math.max(0L, duration - 1L) : position);
    }
}
