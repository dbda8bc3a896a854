/*
 * Base for the app's fragments: it inflates a layout when a subclass names one and reports pause
 * and resume events under the subclass's log tag. On resume it moves focus into the view unless
 * the fragment is a BrowseFragment. The remaining methods are defaults that subclasses override to
 * describe their screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import studio.daldefen.ottnavigator.BrowseFragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero layout id means no layout, so the fragment gets no view and getView later returns
        // null.
        return getLayoutResId() != 0 ? inflater.inflate(getLayoutResId(), container, false) : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ErrorReporter.sendSingle("pause_frg", getLogTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRequestFocusOnResume() && getView() != null) {
            getView().requestFocus();
        }
        ErrorReporter.sendSingle("resume_frg", getLogTag());
    }

    public int getLayoutResId() {
        return 0;
    }

    public abstract String getLogTag();

    public boolean usesBackStack() {
        return false;
    }

    /**
     * BrowseFragment instances keep the focus where it is on resume; every other subclass takes it
     * unless this is overridden.
     */
    public boolean shouldRequestFocusOnResume() {
        return !(this instanceof BrowseFragment);
    }

    /** The kind of screen this fragment shows, or null when it shows none of them. */
    public ScreenType getScreenType() {
        return null;
    }

    /** Moves the focus into the screen; false when nothing took it. */
    public boolean requestFocus() {
        View view = getView();
        return view != null && view.requestFocus();
    }

    public boolean canRestoreFocus() {
        return true;
    }

    public boolean hasOwnTitle() {
        return true;
    }

    public boolean isModal() {
        return true;
    }
}
