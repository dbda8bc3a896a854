package unnamed;

import com.google.android.exoplayer2.C;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;

/** Requests of the recorder: the shared segment fetcher and the check that a channel can be recorded. */
public final class MediaRequestUtilsKt {
    public static final Lazy<DataFetcher> dispatcherLazy =
            LazyKt.lazy(() -> new OkHttpDataFetcher((OkHttpClient) HttpUtils.lazyClient.getValue()));

    public static Lazy<DataFetcher> getDispatcher() {
        return dispatcherLazy;
    }

    /**
     * The problem code that keeps a channel from being recorded: "drm" for protected streams other
     * than ClearKey (whose keys the recording keeps), else null.
     */
    public static String drmScheme(Channel2 channel) {
        UUID uuid = MediaSourceBuilder.getDrmUuid(channel, null);
        return uuid == null || C.CLEARKEY_UUID.equals(uuid) ? null : "drm";
    }
}
