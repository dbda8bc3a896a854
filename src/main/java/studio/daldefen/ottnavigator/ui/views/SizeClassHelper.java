package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.res.Configuration;

import unnamed.DeviceProfiles;

/**
 * Window size of an activity for the layout choices. With the TV interface the measured size is
 * not used: the callers take FrameState.DEFAULT, the TV frame.
 */
public final class SizeClassHelper {
    public static boolean isOverridden() {
        return DeviceProfiles.useTvInterface();
    }

    public static WindowSizeClass computeWindowSize(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        return new WindowSizeClass(configuration.screenWidthDp, configuration.screenHeightDp);
    }
}
