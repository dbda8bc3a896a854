package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A panel that slides over the main screen; back closes it.
 */
public class SliderFragment extends Fragment {
    /**
     * Removes this panel; true when back was used for it.
     */
    public boolean handleBackPress() {
        if (!isAdded() || getParentFragmentManager().isStateSaved()) {
            return false;
        }
        getParentFragmentManager().beginTransaction().remove(this).commit();
        return true;
    }
}
