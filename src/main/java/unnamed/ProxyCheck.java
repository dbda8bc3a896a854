package unnamed;

import java.net.Proxy;

/**
 * What the VLC engine (player kind 3) is given beside its caching options: whether it can run on
 * this device, the extra LibVLC options (subtitle style) and the proxy the settings name.
 */
public final class ProxyCheck {
    /** Gives the extra LibVLC options as a List of strings; null gives none. */
    public static volatile kotlin.jvm.functions.Function0 optionsProvider;
    public static volatile Proxy proxy;
    public static volatile Pair3 proxyCredentials;
    private static volatile Boolean available;

    private ProxyCheck() {
    }

    /** Whether LibVLC's native library loads here; found once. */
    public static boolean isAvailable() {
        Boolean known = available;
        if (known == null) {
            boolean loaded;
            try {
                System.loadLibrary("vlc");
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
            known = loaded;
            available = known;
        }
        return known;
    }
}
