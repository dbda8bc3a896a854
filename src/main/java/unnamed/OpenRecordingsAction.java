/*
 * Opens the recordings view when invoked from the main screen. On any other activity, or when the
 * main screen has no browse fragment, it does nothing and still returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

/** The "Recordings" item of a recording's menu: opens the recordings screen of the main screen. */
public final class OpenRecordingsAction implements Function0 {
    public final Activity activity;
    public final int kind;

    public OpenRecordingsAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (activity instanceof MainActivity) {
            BrowseFragment fragment = ((MainActivity) activity).getBrowseFragment();
            // A missing browse fragment is skipped instead of being dereferenced.
            if (fragment != null) {
                fragment.showRecordings();
            }
        }
        return Unit.INSTANCE;
    }
}
