package unnamed;

import android.app.Activity;

/**
 * Opens a programme's own screen from the player (the PROGRAM_INFO key). That screen is lost:
 * opening it throws.
 */
public final class AppAccess {
    public static void openProgram(Activity activity, EpgProgram program, boolean fromGuide) {
        throw new IllegalStateException("AppAccess.openProgram");
    }
}
