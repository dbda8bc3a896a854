/*
 * Keeps a Cast seek bar in step with a remote media session. On connect it registers for progress
 * callbacks every updateIntervalMs, and it unregisters when the session ends. Progress ticks
 * recompute the bar state and the ad-clip range. Construction, media status changes, connect and
 * end run updateAdBreaks, which also rebuilds the ad-break markers. Positions come from the
 * CastPlaybackTimeline, and while an ad plays the bar is disabled and shows the ad clip's
 * progress.
 */
package unnamed;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.CastSeekBarBridge;
import com.google.android.gms.cast.framework.media.widget.zzb;
import com.google.android.gms.cast.framework.media.widget.zzc;
import com.google.android.gms.cast.framework.media.widget.zzd;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class RemoteSeekBarController extends RemoteMediaListenerBase implements RemoteMediaClient.ProgressListener {
    public final CastSeekBar seekBar;
    public final long updateIntervalMs;
    public final CastPlaybackTimeline progressProvider;

    public RemoteSeekBarController(CastSeekBar castSeekBar, CastPlaybackTimeline castPlaybackTimeline) {
        this.seekBar = castSeekBar;
        this.updateIntervalMs = 1000L;
        this.progressProvider = castPlaybackTimeline;
        // Refreshes the bar at construction, so it has a consistent state before any callback
        // arrives.
        updateAdBreaks();
    }

    @Override
    public final void onProgressUpdated(long progress, long duration) {
        updateSeekBarState();
        updateProgressRange();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateAdBreaks();
    }

    @Override
    public final void onSessionConnected(com.google.android.gms.cast.framework.CastSession castController) {
        // remoteMediaClient is read only after the base class has handled the connection.
        super.onSessionConnected(castController);
        RemoteMediaClient castSession = this.remoteMediaClient;
        if (castSession != null) {
            // With updateIntervalMs of 1000, onProgressUpdated is called about once a second while
            // connected.
            castSession.addProgressListener(this, this.updateIntervalMs);
        }
        updateAdBreaks();
    }

    @Override
    public final void onSessionEnded() {
        RemoteMediaClient castSession = this.remoteMediaClient;
        if (castSession != null) {
            // The listener is removed before the client reference is cleared, so the ended session
            // stops calling back. updateAdBreaks then sees no client, disables the bar, clears the
            // markers and clears the range.
            castSession.removeProgressListener(this);
        }
        this.remoteMediaClient = null;
        updateAdBreaks();
    }

    public final void updateProgressRange() {
        RemoteMediaClient castSession = this.remoteMediaClient;
        CastSeekBar castSeekBar = this.seekBar;
        // Outside an ad, or without a client, the ad progress range is cleared.
        if (castSession == null || !castSession.isPlayingAd()) {
            castSeekBar.zzb = null;
            castSeekBar.postInvalidate();
            return;
        }
        int position = (int) castSession.getApproximateAdBreakClipPositionMs();
        MediaStatus status = castSession.getMediaStatus();
        AdBreakClipInfo clipInfo = status != null ? status.getCurrentAdBreakClip() : null;
        int duration = clipInfo != null ? (int) clipInfo.getDurationInMs() : position;
        // Clamping keeps the range valid. A negative position becomes 0 and a negative duration
        // becomes 1, and the max is at least the position. With no current clip, the duration
        // falls back to the position. Example: position 12000 with a 30000 ms clip gives (12000,
        // 30000); position -5 with no clip gives (0, 1).
        if (position < 0) {
            position = 0;
        }
        if (duration < 0) {
            duration = 1;
        }
        int max = Math.max(position, duration);
        castSeekBar.zzb = new zzc(position, max);
        castSeekBar.postInvalidate();
    }

    public final void updateSeekBarState() {
        boolean z = true;
        RemoteMediaClient castSession = this.remoteMediaClient;
        CastSeekBar castSeekBar = this.seekBar;
        // The bar accepts input only with a client that has a media session and is not playing an
        // ad.
        if (castSession == null || !castSession.hasMediaSession() || castSession.isPlayingAd()) {
            castSeekBar.setEnabled(false);
        } else {
            castSeekBar.setEnabled(true);
        }
        SeekBarState state = new SeekBarState();
        CastPlaybackTimeline castPlaybackTimeline = this.progressProvider;
        state.min = castPlaybackTimeline.minPosition();
        state.max = castPlaybackTimeline.maxPosition();
        state.offset = (int) (-castPlaybackTimeline.positionOffset());
        RemoteMediaClient castSession2 = this.remoteMediaClient;
        // For a live stream with a media session, the seekable start comes from the timeline's
        // live window; otherwise it comes from minPosition.
        state.seekableStart = castSession2 != null && castSession2.hasMediaSession() && castSession2.isLiveStream()
                ? castPlaybackTimeline.liveSeekableStart() : castPlaybackTimeline.minPosition();
        RemoteMediaClient castSession3 = this.remoteMediaClient;
        state.seekableEnd = castSession3 != null && castSession3.hasMediaSession() && castSession3.isLiveStream()
                ? castPlaybackTimeline.liveSeekableEnd() : castPlaybackTimeline.minPosition();
        RemoteMediaClient castSession4 = this.remoteMediaClient;
        state.live = castSession4 == null || !castSession4.hasMediaSession() || !castSession4.isLiveStream() ? false : z;
        // While the user is dragging, the new state is discarded so the thumb is not moved from
        // under the finger. Otherwise a copy of the state is installed and any drag progress is
        // cleared. The callback held in zzd, if set, is then called with the current progress and
        // false.
        if (!CastSeekBarBridge.isDragging(castSeekBar)) {
            SeekBarState copy = new SeekBarState();
            copy.min = state.min;
            copy.max = state.max;
            copy.offset = state.offset;
            copy.seekableStart = state.seekableStart;
            copy.seekableEnd = state.seekableEnd;
            copy.live = state.live;
            CastSeekBarBridge.setState(castSeekBar, copy);
            CastSeekBarBridge.clearDragProgress(castSeekBar);
            zzd wrappedCallback = castSeekBar.zzd;
            if (wrappedCallback != null) {
                wrappedCallback.zza(castSeekBar, castSeekBar.getProgress(), false);
            }
            castSeekBar.postInvalidate();
        }
    }

    public final void updateAdBreaks() {
        int i;
        updateSeekBarState();
        RemoteMediaClient castSession = this.remoteMediaClient;
        ArrayList arrayList = null;
        CastSeekBar castSeekBar = this.seekBar;
        if (castSession == null) {
            castSeekBar.zzd(null);
        } else {
            MediaInfo mediaInfo = castSession.getMediaInfo();
            // Markers are cleared with null when there is no media session, the next item is
            // loading, or MediaInfo is missing.
            if (castSession.hasMediaSession() && !castSession.isLoadingNextItem() && mediaInfo != null) {
                List<AdBreakInfo> list = mediaInfo.getAdBreaks();
                if (list != null) {
                    list = Collections.unmodifiableList(list);
                }
                if (list != null) {
                    arrayList = new ArrayList<>();
                    for (AdBreakInfo adBreakInfo : list) {
                        if (adBreakInfo != null) {
                            long j = adBreakInfo.getPlaybackPositionInMs();
                            CastPlaybackTimeline castPlaybackTimeline = this.progressProvider;
                            // A break position of -1000 is placed at maxPosition. Other positions
                            // are shifted by the timeline offset and capped at maxPosition.
                            // Example: 65000 with offset 5000 and maxPosition 120000 gives 60000.
                            if (j == -1000) {
                                i = castPlaybackTimeline.maxPosition();
                            } else {
                                i = Math.min((int) (j - castPlaybackTimeline.positionOffset()), castPlaybackTimeline.maxPosition());
                            }
                            // Breaks that fall before 0 after the shift are dropped, and null
                            // entries are skipped.
                            if (i >= 0) {
                                arrayList.add(new zzb(i, (int) adBreakInfo.getDurationInMs(), adBreakInfo.isWatched()));
                            }
                        }
                    }
                }
                // The list is null when MediaInfo has no ad-break list, and may be empty when
                // every break was dropped.
                castSeekBar.zzd(arrayList);
            } else {
                castSeekBar.zzd(null);
            }
        }
        // Because it starts with updateSeekBarState and ends with updateProgressRange, this method
        // is the complete refresh of state, markers and range.
        updateProgressRange();
    }
}
