package unnamed;

/**
 * When the main screen may show an app-open or interstitial ad. Stand-in for the ad services,
 * which are not rebuilt: no format is enabled, so no ad is shown or preloaded.
 */
public final class AdSchedule {
    // The activity that was last left for an ad or for the background is InterstitialGate.activityRef
    // (SettingsLambda 14 sets it, MainActivity.onResume consumes it).
    /**
     * Offset-clock times in ms.
     */
    public static long backgroundedAt;
    public static long backgroundWindow = 5L * 60 * 1000;
    public static long lastShownAt;
    public static long minInterval = 60L * 60 * 1000;

    public static boolean appOpenEnabled() {
        return false;
    }

    public static boolean interstitialEnabled() {
        return false;
    }
}
