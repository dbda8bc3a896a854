package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl$b;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;
import com.google.android.exoplayer2.ExoPlayerImplBridge;
import com.google.android.exoplayer2.source.rtsp.RtspClientBridge;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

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
            case 2:
                // A playback info update from the internal player, applied by ExoPlayerImpl once
                // all pending operations are acknowledged.
                ExoPlayerImplBridge.handlePlaybackInfo(this.target, this.argument);
                return;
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
