package studio.daldefen.ottnavigator;

import unnamed.AppFlags;

/** What the app's views may do on this device. */
public final class AppFeatures {
    private AppFeatures() {
    }

    /** Long focused text scrolls (marquee) only while animations are on. */
    public static boolean isMarqueeAllowed() {
        return AppFlags.animationsEnabled();
    }
}
