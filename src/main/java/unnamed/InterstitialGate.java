/*
 * Decides whether interstitial and reward ads may be shown. Both readiness checks first require
 * isAdsAllowed, then compare a time derived from TimeSource against the Clock-adjusted current
 * time. Reward readiness also waits for a period after the last session start.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;

public final class InterstitialGate {
    public static final long MIN_INTERVAL_MS;
    public static final long MAX_DELAY_MS;
    public static final long COOLDOWN_MS;
    public static long lastSessionTime;
    public static long lastAdTime;
    public static long lastCheck;
    public static WeakReference<Activity> activityRef;

    static {
        COOLDOWN_MS = StringUtils2.toMillis(10);
        MIN_INTERVAL_MS = StringUtils2.toMillis(1);
        MAX_DELAY_MS = (long) CutoutModeReader.scale(3, 1000.0);
    }

    /**
     * The setting is read once and cached in ActivityExitHelper.cachedEnabled, and later calls
     * reuse the cached value. Ads are allowed only when that flag is false, the premium store is
     * enabled and UiHelper permits premium.
     */
    public static boolean isAdsAllowed() {
        Boolean cachedEnabled = ActivityExitHelper.cachedEnabled;
        boolean cached;
        if (cachedEnabled != null) {
            cached = cachedEnabled.booleanValue();
        } else {
            cached = Settings2.favoritesEnabled.getBoolean(true);
            ActivityExitHelper.cachedEnabled = Boolean.valueOf(cached);
        }
        if (!cached) {
            App app = App.appContext;
            if (PremiumStore.getInstance().enabled) {
                UiHelper uiHelper = UiHelper.instance;
                if (UiHelper.isPremiumAllowed(uiHelper)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isInterstitialReady() {
        if (!isAdsAllowed()) {
            return false;
        }
        Logger5 handler = Clock.handler;
        // Clock.offset is added to the system time here and in isRewardReady, so both checks use
        // the same adjusted clock.
        return DispatchingAction.offsetBy(5, TimeSource.current.getSeconds() * 1000L) < System.currentTimeMillis() + Clock.offset;
    }

    public static boolean isRewardReady() {
        if (!isAdsAllowed()) {
            return false;
        }
        Logger5 handler = Clock.handler;
        AppState2.INSTANCE.getClass();
        long sessionStart = AppState2.state.lastSession;
        // Returns false until the session start plus toMillis(45) falls before the adjusted
        // current time.
        if (StringUtils2.toMillis(45) + sessionStart >= System.currentTimeMillis() + Clock.offset) {
            return false;
        }
        return DispatchingAction.offsetBy(10, TimeSource.current.getSeconds() * 1000L) < System.currentTimeMillis() + Clock.offset;
    }
}
