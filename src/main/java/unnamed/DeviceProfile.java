package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.UserManager;

import studio.daldefen.ottnavigator.App;

/**
 * The device profile the program runs under (DeviceProfiles.current).
 */
public final class DeviceProfile {
    private DeviceProfile() {
    }

    public static final class Info {
        /**
         * The Android user is a restricted profile: one that may not add or change accounts
         * (DISALLOW_MODIFY_ACCOUNTS), as the restricted profiles of a TV are.
         */
        public final boolean restricted;

        public Info(boolean restricted) {
            this.restricted = restricted;
        }
    }

    /** Reads the profile of the running user. */
    public static Info read() {
        boolean restricted = false;
        try {
            Context context = App.appContext;
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            Bundle restrictions = userManager == null ? null : userManager.getUserRestrictions();
            restricted = restrictions != null && restrictions.getBoolean(UserManager.DISALLOW_MODIFY_ACCOUNTS, false);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
        return new Info(restricted);
    }
}
