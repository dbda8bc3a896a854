/*
 * One Runnable type for many posted callbacks: kind picks the case in run, and target and payload
 * are cast to whatever that case expects, so a kind paired with the wrong objects fails with
 * ClassCastException at run time. Some cases call player and UI code directly, while others
 * forward both objects by class and method name to AppLovinCaseBridge.call. Any kind outside 0 to
 * 13 runs the default branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.rtsp.RtspClientBridge;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceViewBridge;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.File;
import java.util.List;

public final class EventDispatchRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    /** Kind 8: sending an RTSP message; the data are the message's bytes, sent by the sender. */
    public EventDispatchRunnable(Object sender, byte[] data, ObjectArrayImmutableList objectArrayImmutableList) {
        kind = 8;
        target = sender;
        payload = objectArrayImmutableList;
    }

    /**
     * General constructor; the kind is stored as given and is not range-checked.
     */
    public EventDispatchRunnable(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0: the exception goes to whichever listener the dispatcher holds when the
                // runnable runs.
                MediaEventListener.Dispatcher dispatcher = (MediaEventListener.Dispatcher) target;
                Exception exception = (Exception) payload;
                MediaEventListener listener = dispatcher.listener;
                listener.onException(exception);
                return;
            }
            case 1: {
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener listener = (DrmSessionEventListener) payload;
                // The copy calls the listener's member T(windowIndex, mediaPeriodId); which of the
                // four two-argument events (keys loaded, restored, removed, session released) it
                // is, is lost in this copy.
                throw new IllegalStateException("kind 1: DrmSessionEventListener.T is lost in this copy");
            }
            case 2: {
                PreferenceStore store = (PreferenceStore) target;
                String name = (String) payload;
                // The directory is built by plain string concatenation of baseDir and subDir, so
                // any separator between them must already be in those strings; the named file
                // under it is removed.
                Preconditions2.removeFile(new File(store.baseDir + store.subDir, name));
                return;
            }
            case 3:
                // Forwards the image URI and the target ImageView, in that order, to the bridge.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.utils.ImageViewUtils", "d", (Uri) payload, (ImageView) target);
                return;
            case 4: {
                DpadListController dpadListController = (DpadListController) target;
                LambdaDispatcher action = (LambdaDispatcher) payload;
                // The action runs only while the list view is still attached, so a callback posted
                // before the view was detached does nothing.
                if (dpadListController.recyclerView.isAttachedToWindow()) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 5:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "t", target, payload);
                return;
            case 6: {
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) target;
                View view = (View) payload;
                // Focus moves only when the fragment still has a view and the payload view holds
                // focus; the tab view for currentTab receives it, and a missing tab entry is
                // ignored.
                if (vodLibraryFragment.isAdded() && vodLibraryFragment.getView() != null) {
                    if (view.isFocused()) {
                        View textView = (TextView) vodLibraryFragment.tabViews.get(vodLibraryFragment.currentTab);
                        if (textView != null) {
                            textView.requestFocus();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // The supplier is queried only at run time, and its value goes straight to the
            // consumer.
            case 7:
                ((androidx.core.util.Consumer) payload).accept(((androidx.core.util.Supplier) target).get());
                return;
            case 8:
                // The RTSP sender and the message lines stored as payload go to
                // RtspClientBridge.send.
                RtspClientBridge.send(target, (List<String>) payload);
                return;
            case 9:
                // A new surface texture for the 360° video view: its surface goes to the view's
                // video surface listeners.
                SphericalGLSurfaceViewBridge.onSurfaceTextureAvailable(target, (SurfaceTexture) payload);
                return;
            case 10: {
                // A video codec error, handed to the player's video listener.
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError((Exception) payload);
                return;
            }
            case 11:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.r2", "b", target, payload);
                return;
            case 12:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.u8", "e", (WebView) target, (String) payload);
                return;
            case 13:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "B", target, payload);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "o", target, payload);
                return;
        }
    }
}
