package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * The older dialog layout rule: while enabled, ThemedDialog sizes its window by the screen's size
 * class (large and extra-large screens) instead of UiHelper's compact-layout test. Nothing sets
 * enabled.
 */
public final class LegacyLayout {
    public static volatile boolean enabled;

    private LegacyLayout() {
    }

    public static boolean isLargeScreen(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
