/*
 * Defers one of several small operations until run() is called. The constructor stores a case
 * number and two untyped values, and run() switches on the number, casts the values to the types
 * that case needs and forwards them. Most cases hand both values to AppLovinCaseBridge.call
 * together with a class name and a method name string. Cases 2 and 6 go through ExoPlayer bridge
 * classes, case 7 calls the video event dispatcher directly, and cases 0 and 1 use app types. A
 * value of the wrong type fails with ClassCastException only when run() executes, not at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayerImplBridge;
import com.google.android.exoplayer2.source.rtsp.RtspClientBridge;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Collections;
import java.util.List;

/**
 * Runs one action chosen by taskId; target and argument are cast to the types each case expects.
 * The AppLovin cases call the SDK's own lambda bodies through AppLovinCaseBridge (the served
 * 13.1.0 build names them otherwise or keeps them private).
 */
public final class ActionRunnable4 implements Runnable {
    public final Object argument;
    /**
     * Selects the branch in run(). Cases 0 through 12 have their own branches, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int taskId;
    /**
     * This is the receiver for the chosen case. Its required type depends on taskId and is checked
     * only by the cast in run().
     */
    public final Object target;

    /**
     * The parameters come in the order target, argument, case number, which is not the order of
     * the fields.
     */
    public ActionRunnable4(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void notifyWebView() {
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.k4", "c", this.target, this.argument);
    }

    private final void notifyInitListener() {
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "b", this.target, this.argument);
    }

    private final void notifyMaxError() {
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.l6", "e", this.target, this.argument);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        switch (i) {
            case 0: {
                Callback2 this$0 = (Callback2) this.target;
                Runnable $this_simpleBlockingCallback = (Runnable) this.argument;
                // onComplete runs in the finally block, so the target is notified even when the
                // runnable throws. The exception still reaches the caller of run().
                try {
                    $this_simpleBlockingCallback.run();
                    return;
                } finally {
                    this$0.onComplete();
                }
            }
            case 1: {
                CrashReportHolder this$02 = (CrashReportHolder) this.target;
                CrashReport $report = (CrashReport) this.argument;
                CrashReportUploader crashReportUploader = this$02.uploader;
                // The single report is wrapped in an immutable one-element list because uploadAll
                // takes a collection.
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
                // Unlike the other bridge calls, this one passes the argument (the Uri) first and
                // the ImageView second.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.utils.ImageViewUtils", "e", (Uri) this.argument, imageView);
                return;
            }
            case 4:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "s", this.target, this.argument);
                return;
            case 5:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.MediationServiceImpl$b", "a", this.target, this.argument);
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
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "s", this.target, this.argument);
                return;
            case 9:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "d", this.target, this.argument);
                return;
            // Cases 10 to 12 reach the bridge through private helpers that pass target and
            // argument through unchanged.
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
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "i", this.target, this.argument);
                return;
        }
    }
}
