package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad services, which are not rebuilt: there is no ad configuration, no ad is
 * ever available, and the program goes on as without ads.
 */
public final class Ads {
    public static AdConfig config;
    public static final Provider provider = new Provider();

    public static final class Provider {
        /**
         * Shows a loaded ad of the format; false, as no ad is available.
         */
        public boolean show(AdFormat format, Activity activity, AdCallback callback) {
            return false;
        }
    }

    public static void preload(AdFormat format, Activity activity) {
    }

    public static boolean show(AdType type, Activity activity) {
        return false;
    }
}
