package unnamed;

import android.app.Activity;

/**
 * The dialog asking for a service code when none is stored (SettingLabelProvider kind 7). How it
 * took and checked the code is lost in this copy, so showing it throws.
 */
public final class CodeEntryDialog {
    public final void show(Activity activity, Object extra) {
        throw new IllegalStateException("CodeEntryDialog is lost in this copy");
    }
}
