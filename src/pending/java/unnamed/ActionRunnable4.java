package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl$b;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;
import com.google.android.exoplayer2.source.rtsp.RtspClientBridge;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs one action chosen by taskId; target and argument are cast to the types each case expects.
 */
public final class ActionRunnable4 implements Runnable {
    public final Object argument;
    public final int taskId;
    public final Object target;

    public ActionRunnable4(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void notifyWebView() {
        com.applovin.impl.k4.c((com.applovin.impl.k4) this.target, (WebView) this.argument);
    }

    private final void notifyInitListener() {
        com.applovin.impl.sdk.l.b((com.applovin.impl.sdk.l) this.target, (SdkInitializationListener) this.argument);
    }

    private final void notifyMaxError() {
        com.applovin.impl.l6.e((com.applovin.impl.l6) this.target, (MaxErrorImpl) this.argument);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        boolean z = true;
        long j = -9223372036854775807L;
        switch (i) {
            case 0: {
                CompositeCallback this$0 = (CompositeCallback) this.target;
                Runnable $this_simpleBlockingCallback = (Runnable) this.argument;
                try {
                    $this_simpleBlockingCallback.run();
                    return;
                } finally {
                    // onComplete runs even when the wrapped runnable throws.
                    this$0.onComplete();
                }
            }
            case 1: {
                CrashReportHolder this$02 = (CrashReportHolder) this.target;
                CrashReport $report = (CrashReport) this.argument;
                CrashReportUploader crashReportUploader = this$02.uploader;
                CrashReportUploader.uploadAll(Collections.singletonList($report));
                return;
            }
            case 2: {
                PlaylistUpdater this$03 = (PlaylistUpdater) this.target;
                PendingUpdate pendingMediaSourceInfo = (PendingUpdate) this.argument;
                // Partial updates only accumulate seek and position data; the update is applied
                // once pendingUpdates drops to zero.
                int i3 = this$03.pendingUpdates -= pendingMediaSourceInfo.count;
                if (pendingMediaSourceInfo.hasWindowIndex) {
                    this$03.pendingWindowIndex = pendingMediaSourceInfo.windowIndex;
                    this$03.hasPendingSeek = true;
                }
                if (pendingMediaSourceInfo.hasPosition) {
                    this$03.pendingPosition = pendingMediaSourceInfo.position;
                }
                if (i3 == 0) {
                    MediaTimeline oldTimeline = this$03.playbackInfo.timeline;
                    ItemHolder info = pendingMediaSourceInfo.info;
                    MediaTimeline newTimeline = info.timeline;
                    // A timeline that becomes empty resets the window index to -1 and the position
                    // to 0.
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        this$03.currentWindowIndex = -1;
                        this$03.currentPositionUs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((IndexedEntries) newTimeline).children);
                        // Child timelines map one-to-one onto children by index; a count mismatch
                        // fails the check.
                        Checks.check(timelines.size() == this$03.children.size());
                        for (int i4 = 0; i4 < timelines.size(); i4++) {
                            ((PlaylistUpdater.ChildEntry) this$03.children.get(i4)).timeline = (MediaTimeline) timelines.get(i4);
                        }
                    }
                    if (this$03.hasPendingSeek) {
                        // A discontinuity is reported unless the period and position are both
                        // unchanged.
                        if (pendingMediaSourceInfo.info.periodId.equals(this$03.playbackInfo.periodId) && pendingMediaSourceInfo.info.positionUs == this$03.playbackInfo.playbackPositionUs) {
                            z = false;
                        }
                        if (z) {
                            if (!newTimeline.isEmpty() && !pendingMediaSourceInfo.info.periodId.isAd()) {
                                ItemHolder updatedInfo = pendingMediaSourceInfo.info;
                                MediaKind mediaKind = updatedInfo.periodId;
                                long j3 = updatedInfo.positionUs;
                                Object periodUid = mediaKind.periodUid;
                                MediaTimeline.Period period = this$03.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                // The window position is the period position plus the period's
                                // offset in the window: 5,000,000 µs into a period that starts at
                                // 2,000,000 µs gives 7,000,000 µs.
                                j = j3 + period.positionInWindowUs;
                            } else {
                                // Ads and empty timelines use the raw position unchanged.
                                j = pendingMediaSourceInfo.info.positionUs;
                            }
                        }
                    } else {
                        // With no pending seek, the position is left as the unset sentinel and no
                        // discontinuity is reported.
                        j = -9223372036854775807L;
                        z = false;
                    }
                    this$03.hasPendingSeek = false;
                    this$03.notifyUpdate(pendingMediaSourceInfo.info, 1, this$03.pendingPosition, false, z, this$03.pendingWindowIndex, j, -1);
                }
                return;
            }
            case 3: {
                ImageView imageView = (ImageView) this.target;
                ImageViewUtils.e((Uri) this.argument, imageView);
                return;
            }
            case 4:
                MaxFullscreenAdImpl.s((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
            case 5:
                MediationServiceImpl$b.a((MediationServiceImpl$b) this.target, (MaxAd) this.argument);
                return;
            case 6:
                // An RTSP message the client received (response to OPTIONS, DESCRIBE, SETUP,
                // PLAY...), handled by the library's client.
                RtspClientBridge.onRtspMessageReceived(this.target, (List<String>) this.argument);
                return;
            case 7: {
                // The video decoder of this name was released.
                ((VideoRendererEventListener.EventDispatcher) this.target).decoderReleased((String) this.argument);
                return;
            }
            case 8:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            case 9:
                com.applovin.impl.mediation.h.d((com.applovin.impl.mediation.h) this.target, (Activity) this.argument);
                return;
            case 10:
                notifyWebView();
                return;
            case 11:
                notifyInitListener();
                return;
            case 12:
                notifyMaxError();
                return;
            default:
                com.applovin.impl.x2.i((AppLovinBidTokenCollectionListener) this.target, (String) this.argument);
                return;
        }
    }
}
