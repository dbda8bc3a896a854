package unnamed;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The back button of a VOD screen's toolbar (the library's and the catalog's): a click does what
 * the back key does, so the activity hands it to the screens that handle back first.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public BackClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
