package unnamed;

import android.app.Activity;

/**
 * The menu to pick which providers are enabled. DispatchingAction2 builds its multi-choice dialog
 * from the visible accounts and shows it on the activity.
 */
public final class ProviderPickerMenu {
    public final Activity activity;
    /** Whether the dialog is modal. */
    public final boolean modal;

    public ProviderPickerMenu(Activity activity, boolean modal) {
        this.activity = activity;
        this.modal = modal;
    }
}
