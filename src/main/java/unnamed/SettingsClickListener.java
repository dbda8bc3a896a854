package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

/**
 * The settings icon of the VOD library: like the menu key, it opens the settings through the PIN
 * check.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final VodLibraryFragment fragment;

    public SettingsClickListener(int kind, VodLibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            PinManager.requestPin(new ClosureTask(fragment, activity, 16), activity);
        }
    }
}
