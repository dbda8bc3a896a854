/*
 * Connects the app to Google Cast. initCastSession creates the shared CastPlayer once on the main
 * thread, and the state queries read the CastContext. castToRemote checks availability, premium
 * status and the current channel before handing off the playback job. buildCastRequest turns a
 * channel into a CastRequest that carries a URL the receiver can load, a proxy source, or a
 * refusal reason. The static fields initialized and sessionClient are written by the
 * initialization task and read by the availability checks, so casting stays off until that task
 * has run.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.exoplayer2.ext.cast.CastPlayer;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;
import studio.daldefen.ottnavigator.integration.cast.CastStreamType;
import studio.daldefen.ottnavigator.integration.cast.NamedSource;
import studio.daldefen.ottnavigator.integration.cast.TsStream;
import studio.daldefen.ottnavigator.integration.cast.UrlSource;

public final class CastHelper {
    /**
     * Set on the main thread once a CastContext has been obtained. It stays false if obtaining one
     * fails, so a later initCastSession call can try again.
     */
    public static boolean initialized;
    /**
     * Null until initialization builds the player; castToRemote returns false while it is null.
     */
    public static CastPlayer sessionClient;

    /**
     * Requires both initialization and the castEnabled setting; getCastState and castToRemote
     * report nothing while this is false.
     */
    public static boolean isCastAvailable() {
        return initialized && Settings2.castEnabled.get(true);
    }

    /**
     * Returns true only when the cast job was handed off, not when playback has started; every
     * earlier exit returns false. ignorePremium skips the premium message for non-premium users.
     */
    public static boolean castToRemote(CastManager.Callback activity, boolean ignorePremium) {
        if (!isCastAvailable()) {
            return false;
        }
        CastPlayer sessionClient = CastHelper.sessionClient;
        if (sessionClient == null || !sessionClient.isCastSessionAvailable()) {
            return false;
        }
        App app = App.instance;
        if (!app.isPremium()) {
            if (ignorePremium) {
                return false;
            }
            UiHelper helper = UiHelper.instance;
            App app2 = App.instance;
            UiHelper.showMessageNoDuration(helper, null, app2.getString(R.string.feature_requires_premium));
            return false;
        }
        final ChannelRecord channel = activity.getCurrentMedia();
        if (channel == null) {
            return false;
        }
        // The device address is best effort: any failure while reading the current session leaves
        // it null, and the cast still proceeds.
        InetAddress deviceAddress = null;
        try {
            CastSession session = CastContext.getSharedInstance(App.instance).getSessionManager().getCurrentCastSession();
            if (session != null) {
                CastDevice device = session.getCastDevice();
                if (device != null) {
                    deviceAddress = device.getInetAddress();
                }
            }
        } catch (Exception e) {
        }
        // The remaining work goes to a DeferredAction9, built from the channel, device address and
        // player, which is submitted to AppState2.
        AppState2.submit(AppState2.instance, new DeferredAction9(channel, deviceAddress, sessionClient, 5));
        return true;
    }

    public static void initCastSession(final Context context) {
        // Skipped when casting is disabled, when it is already initialized, or when the device
        // reports itself as automotive.
        if (Settings2.castEnabled.get(true) && !initialized) {
            Logger5 deviceState = DeviceEnv.state;
            if (!((DeviceEnv) deviceState.getValue()).isAutomotive) {
                Logger5 mainHandler = Clock.mainHandler;
                // The delay is -1, so the check below always takes the post branch and the task is
                // queued without waiting.
                long delay = Integer.valueOf(-1).longValue();
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        CastContext castContext;
                        try {
                            castContext = CastContext.getSharedInstance(context);
                        } catch (Exception e) {
                            // Without a CastContext the task returns before touching initialized,
                            // which leaves casting unavailable.
                            return;
                        }
                        try {
                            // initialized is set before the player is built. If construction
                            // throws, the flag stays true while sessionClient stays null, and
                            // castToRemote then returns false.
                            CastHelper.initialized = true;
                            CastPlayer cc = new CastPlayer(castContext);
                            cc.setSessionAvailabilityListener(new NoOpCastCallback());
                            CastHelper.sessionClient = cc;
                        } catch (Exception e) {
                            Logger5 handler = Clock.mainHandler;
                            Clock.logException(e, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                    return;
                }
                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            }
        }
    }

    /**
     * Returns the receiver's friendly name only while the cast state is connected. With a session
     * but no device or name it falls back to a generic label. It returns null on any exception or
     * any other state, including when casting is unavailable.
     */
    public static String getDeviceName(ContextWrapper context) {
        Integer castState = getCastState(context);
        // 4: connected
        if (castState != null && castState.intValue() == 4) {
            try {
                CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                if (session != null) {
                    CastDevice dev = session.getCastDevice();
                    if (dev != null) {
                        String name = dev.getFriendlyName();
                        if (name != null) {
                            return name;
                        }
                    }
                }
                return "Chromecast";
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null both when casting is unavailable and when the CastContext call throws, so
     * callers cannot tell those cases apart.
     */
    public static Integer getCastState(Context context) {
        boolean available = isCastAvailable();
        Integer castState = null;
        if (!available) {
            return null;
        }
        try {
            castState = CastContext.getSharedInstance(context).getCastState();
        } catch (Exception e) {
        }
        return castState;
    }

    /**
     * Unlike the other queries, this one does not check isCastAvailable; it returns null only when
     * the CastContext call throws.
     */
    public static MediaRouteSelector getMergedSelector(Context context) {
        MediaRouteSelector selector = null;
        try {
            selector = CastContext.getSharedInstance(context).getMergedSelector();
        } catch (Exception e) {
        }
        return selector;
    }

    /**
     * The order of checks is a stored channel error, then the stream at position 0, then a MIME
     * guess from the path, then content detection. The CastRequest masks below follow one pattern:
     * 7 keeps only the error message, 12 keeps the URL and MIME type, and 8 keeps the URL, MIME
     * type and proxy source.
     */
    public static CastRequest buildCastRequest(ChannelRecord channel) throws Exception {
        String castError = channel.errorMessage;
        if (castError != null) {
            return new CastRequest(null, null, null, castError, 7);
        }
        // A null stream from seek(0L) is refused with "?" as the reason.
        MediaUrl stream = channel.type.seek(0L);
        if (stream == null) {
            return new CastRequest(null, null, null, "?", 7);
        }
        String url = stream.url;
        String host = Uri.parse(url).getHost();
        // The receiver can only fetch the URL itself when it is not local and needs no proxy
        int direct = 1;
        int isLocal = host != null && !host.equals("localhost") && !StringExt.startsWith(host, "127.", false) ? 0 : 1;
        if (stream.requiresProxy || isLocal != 0) {
            direct = 0;
        }
        if (direct != 0) {
            // The MIME guess uses only the lowercased part before the first '?', so query
            // parameters cannot affect the suffix match.
            String path = kotlin.text.StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
            String mimeType;
            if (!StringExt.endsWith(path, "", false) && !StringExt.endsWith(path, "", false)) {
                if (StringExt.endsWith(path, "", false)) {
                    mimeType = "application/dash+xml";
                } else if (!StringExt.endsWith(path, "", false) && !StringExt.endsWith(path, "/manifest", false)) {
                    if (!StringExt.endsWith(path, "", false) && !StringExt.endsWith(path, "", false)) {
                        if (StringExt.endsWith(path, "", false)) {
                            mimeType = "";
                        } else {
                            mimeType = "video/x-unknown";
                        }
                    } else {
                        mimeType = "video/mp4";
                    }
                } else {
                    mimeType = "application/vnd.ms-sstr+xml";
                }
            } else {
                mimeType = "application/x-mpegURL";
            }
            // A recognized type returns a direct request at once; "video/x-unknown" falls through
            // to content detection with direct still set.
            if (!mimeType.equals("video/x-unknown")) {
                return new CastRequest(url, mimeType, null, null, 12);
            }
        }
        // Detection is reached only when the URL is not direct or its path gave no known type, and
        // it is passed the stream's headers. Any exception from it propagates, since
        // buildCastRequest declares throws Exception.
        Mp4Boxes format = StreamFormatDetector.detect(url, stream.headers);
        // A UrlSource result is refused, with its label as the reason.
        if (format instanceof UrlSource) {
            return new CastRequest(null, null, null, ((UrlSource) format).label, 7);
        }
        boolean isStream = format instanceof TsStream;
        // HLS plays directly when allowed; otherwise the request carries a proxy source built with
        // the Apple HLS MIME type.
        if (isStream && ((TsStream) format).streamType == CastStreamType.Hls) {
            if (direct != 0) {
                return new CastRequest(url, "application/x-mpegURL", null, null, 12);
            }
            final class ProxyHlsFormat extends Mp4Boxes {
                public ProxyHlsFormat(String s2, String s3) {
                    super(s2, s3);
                }
            }
            return new CastRequest(null, "application/x-mpegURL", new ProxyHlsFormat("application/vnd.apple.mpegurl", ""), null, 8);
        }
        // DASH has no proxy path here, so a DASH stream that is not direct is refused.
        if (isStream && ((TsStream) format).streamType == CastStreamType.Dash) {
            if (direct != 0) {
                return new CastRequest(url, "application/dash+xml", null, null, 12);
            }
            return new CastRequest(null, null, null, "DASH", 7);
        }
        // Any other transport stream type is refused as MPEG-TS.
        if (isStream) {
            return new CastRequest(null, null, null, "MPEG-TS", 7);
        }
        // A NamedSource supplies its own MIME type, used either with the direct URL or alongside
        // the source itself for proxying.
        if (format instanceof NamedSource) {
            if (direct != 0) {
                return new CastRequest(url, format.mimeType, null, null, 12);
            }
            return new CastRequest(null, format.mimeType, format, null, 8);
        }
        // Anything not matched above is refused with an unknown reason.
        return new CastRequest(null, null, null, "?", 7);
    }
}
