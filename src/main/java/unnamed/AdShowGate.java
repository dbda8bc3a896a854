/*
 * Per-slot state lives in two arrays indexed by the AdType ordinal: a shown flag, and the earliest
 * time in milliseconds at which the slot may show. show checks, in order, the config, the flag,
 * the time, the slot's unit id, the app id and the tracker's readiness. Only when all pass does it
 * hand the ad to tracker together with a ShownCallback.
 */
package unnamed;

import android.app.Activity;

// Shows the ad of a slot once, when its time has come and the config holds valid ids for it.
public final class AdShowGate {
    public static AdConfig config;
    public static AdController tracker = new NoAdController();
    public static final boolean[] shownFlags = new boolean[AdType.values().length];
    public static final long[] nextAllowedTimes = new long[AdType.values().length];
    public static final Object lock = new Object() {};
    public static boolean enabled;

    public static void show(AdType slot, Activity activity) {
        if (config == null) return;
        int idx = slot.ordinal();
        // Once a slot's flag is set, the call returns here before any other check.
        if (shownFlags[idx]) return;
        long currentTime = System.currentTimeMillis();
        if (currentTime < nextAllowedTimes[idx]) return;

        String unitId;
        // Only ordinals 0 and 1 map to an ad unit id. Any other slot goes to Strings.unsupported
        // and returns without showing.
        switch (slot.ordinal()) {
            case 0:
                unitId = config.appOpenId;
                break;
            case 1:
                unitId = config.interstitialId;
                break;
            default:
                Strings.unsupported();
                return;
        }

        if (!config.isSet(unitId)) return;
        if (!config.isSet(config.appId)) return;
        if (!tracker.isAdReady(slot)) return;

        // The flag is checked again after the tracker's readiness query and just before it is set.
        if (shownFlags[idx]) return;
        // The flag is set before showAd, so the slot counts as shown even if showing then fails.
        shownFlags[idx] = true;
        tracker.showAd(slot, activity, new ShownCallback(idx, slot));
    }
}
