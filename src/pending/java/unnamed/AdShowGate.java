package unnamed;

import android.app.Activity;

// Shows the ad of a slot once, when its time has come and the config holds valid ids for it.
public final class AdShowGate {
    public static AdConfig config;
    public static Ints tracker = new Ints();
    public static final boolean[] shownFlags = new boolean[AdSlot.values().length];
    public static final long[] nextAllowedTimes = new long[AdSlot.values().length];
    public static final Object lock = new Object() {};
    public static boolean enabled;

    public static void show(AdSlot slot, Activity activity) {
        if (config == null) return;
        int idx = slot.ordinal();
        if (shownFlags[idx]) return;
        long currentTime = System.currentTimeMillis();
        if (currentTime < nextAllowedTimes[idx]) return;

        String unitId;
        switch (slot.ordinal()) {
            case 0:
                unitId = config.primaryId;
                break;
            case 1:
                unitId = config.secondaryId;
                break;
            default:
                Strings.unsupported();
                return;
        }

        if (!config.isValid(unitId)) return;
        if (!config.isValid(config.tertiaryId)) return;
        if (tracker.isShown(slot)) return;

        if (shownFlags[idx]) return;
        shownFlags[idx] = true;
        tracker.showAd(slot, activity, new ShownCallback(idx, slot));
    }
}
