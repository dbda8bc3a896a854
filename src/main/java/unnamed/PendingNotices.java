package unnamed;

import android.app.Activity;

/**
 * The notices a settings row shows all at once (SettingsLabelProvider kind 0x0D, shown only with
 * AppFlags.featureEnabled on Android 7 or later; no caller builds that case). Which notices were
 * kept and how they were shown is lost in this copy, so showing them throws.
 */
public final class PendingNotices {
    private PendingNotices() {
    }

    public static void showAll(Activity activity) {
        throw new IllegalStateException("PendingNotices is lost in this copy");
    }
}
