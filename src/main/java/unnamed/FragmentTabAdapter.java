package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment shown under a tag.
 */
public class FragmentTabAdapter {
    public final Fragment fragment;
    public final String tag;

    public FragmentTabAdapter(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
