package unnamed;

import android.app.Activity;
import android.view.Window;

/** The player keeps the screen on while it shows (BaseTopLevelActivity sets the flag); this lets it sleep again. */
public final class ScreenWake {
    private ScreenWake() {
    }

    public static void release(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
            window.clearFlags(128);
        }
    }
}
