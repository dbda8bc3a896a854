package unnamed;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class RemoteSeekBarController extends RemoteMediaListenerBase implements BitmapUtils {
    public final CastSeekBar seekBar;
    public final long updateIntervalMs;
    public final CastPlaybackTimeline progressProvider;

    public RemoteSeekBarController(CastSeekBar castSeekBar, CastPlaybackTimeline castPlaybackTimeline) {
        this.seekBar = castSeekBar;
        this.updateIntervalMs = 1000L;
        this.progressProvider = castPlaybackTimeline;
        updateAdBreaks();
    }

    @Override
    public final void onProgressChanged(long progress) {
        updateSeekBarState();
        updateProgressRange();
    }

    @Override
    public final void onMetadataUpdated() {
        updateAdBreaks();
    }

    @Override
    public final void onSessionConnected(CastController castController) {
        super.onSessionConnected(castController);
        CastSession castSession = this.session;
        if (castSession != null) {
            castSession.addProgressListener(this, this.updateIntervalMs);
        }
        updateAdBreaks();
    }

    @Override
    public final void onSessionEnded() {
        CastSession castSession = this.session;
        if (castSession != null) {
            castSession.removeProgressListener(this);
        }
        this.session = null;
        updateAdBreaks();
    }

    public final void updateProgressRange() {
        CastSession castSession = this.session;
        CastSeekBar castSeekBar = this.seekBar;
        if (castSession == null || !castSession.isPlayingAd()) {
            castSeekBar.e = null;
            castSeekBar.postInvalidate();
            return;
        }
        int position = (int) castSession.getAdClipPosition();
        MediaStatus status = castSession.getMediaStatus();
        AdBreakClipInfo clipInfo = status != null ? status.f() : null;
        int duration = clipInfo != null ? (int) clipInfo.d : position;
        if (position < 0) {
            position = 0;
        }
        if (duration < 0) {
            duration = 1;
        }
        int max = Math.max(position, duration);
        castSeekBar.e = new AdClipProgress(position, max);
        castSeekBar.postInvalidate();
    }

    public final void updateSeekBarState() {
        boolean z = true;
        CastSession castSession = this.session;
        CastSeekBar castSeekBar = this.seekBar;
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
        CastSession castSession2 = this.session;
        state.seekableStart = castSession2 != null && castSession2.hasMediaSession() && castSession2.isLiveStream()
                ? castPlaybackTimeline.liveSeekableStart() : castPlaybackTimeline.minPosition();
        CastSession castSession3 = this.session;
        state.seekableEnd = castSession3 != null && castSession3.hasMediaSession() && castSession3.isLiveStream()
                ? castPlaybackTimeline.liveSeekableEnd() : castPlaybackTimeline.minPosition();
        CastSession castSession4 = this.session;
        state.live = castSession4 == null || !castSession4.hasMediaSession() || !castSession4.isLiveStream() ? false : z;
        if (!castSeekBar.c) {
            SeekBarState copy = new SeekBarState();
            copy.min = state.min;
            copy.max = state.max;
            copy.offset = state.offset;
            copy.seekableStart = state.seekableStart;
            copy.seekableEnd = state.seekableEnd;
            copy.live = state.live;
            castSeekBar.b = copy;
            castSeekBar.d = null;
            WrappedCallback wrappedCallback = castSeekBar.g;
            if (wrappedCallback != null) {
                wrappedCallback.notifyStateChanged(castSeekBar.getProgress(), false);
            }
            castSeekBar.postInvalidate();
        }
    }

    public final void updateAdBreaks() {
        int i;
        updateSeekBarState();
        CastSession castSession = this.session;
        ArrayList arrayList = null;
        CastSeekBar castSeekBar = this.seekBar;
        if (castSession == null) {
            castSeekBar.a(null);
        } else {
            MediaInfo mediaInfo = castSession.getMediaInfo();
            if (castSession.hasMediaSession() && !castSession.isLoading() && mediaInfo != null) {
                List<AdBreakInfo> list = mediaInfo.j;
                if (list != null) {
                    list = Collections.unmodifiableList(list);
                }
                if (list != null) {
                    arrayList = new ArrayList<>();
                    for (AdBreakInfo adBreakInfo : list) {
                        if (adBreakInfo != null) {
                            long j = adBreakInfo.b;
                            CastPlaybackTimeline castPlaybackTimeline = this.progressProvider;
                            if (j == -1000) {
                                i = castPlaybackTimeline.maxPosition();
                            } else {
                                i = Math.min((int) (j - castPlaybackTimeline.positionOffset()), castPlaybackTimeline.maxPosition());
                            }
                            if (i >= 0) {
                                arrayList.add(new AdBreakMarker(i, (int) adBreakInfo.d, adBreakInfo.h));
                            }
                        }
                    }
                }
                castSeekBar.a(arrayList);
            } else {
                castSeekBar.a(null);
            }
        }
        updateProgressRange();
    }
}
