package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.drm.d$a;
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

    public EventDispatchRunnable(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                MediaEventListener$Dispatcher dispatcher = (MediaEventListener$Dispatcher) target;
                Exception exception = (Exception) payload;
                MediaEventListener listener = dispatcher.listener;
                listener.onException(exception);
                return;
            }
            case 1: {
                d$a eventDispatcher = (d$a) target;
                ((com.google.android.exoplayer2.drm.d) payload).T(eventDispatcher.a, eventDispatcher.b);
                return;
            }
            case 2: {
                PreferenceStore store = (PreferenceStore) target;
                String name = (String) payload;
                Preconditions2.removeFile(new File(store.baseDir + store.subDir, name));
                return;
            }
            case 3:
                ImageViewUtils.d((Uri) payload, (ImageView) target);
                return;
            case 4: {
                DpadListController dpadListController = (DpadListController) target;
                LambdaDispatcher action = (LambdaDispatcher) payload;
                if (dpadListController.recyclerView.active) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 5:
                MaxFullscreenAdImpl.t((MaxFullscreenAdImpl) target, (String) payload);
                return;
            case 6: {
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) target;
                View view = (View) payload;
                if (vodLibraryFragment.isAttached() && vodLibraryFragment.rootView != null) {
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
            case 7:
                ((ValueConsumer) payload).accept(((ValueSource) target).get());
                return;
            case 8:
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
                com.applovin.impl.r2.b((com.applovin.impl.r2) target, (com.applovin.impl.sdk.ad.b) payload);
                return;
            case 12:
                com.applovin.impl.u8.e((WebView) target, (String) payload);
                return;
            case 13:
                com.applovin.impl.x2.B((AppLovinPostbackListener) target, (String) payload);
                return;
            default:
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) payload);
                return;
        }
    }
}
