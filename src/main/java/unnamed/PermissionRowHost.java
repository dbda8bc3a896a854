package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen part that shows a permission row (PermissionClickListener): its row acts only while
 * this fragment's view is resumed.
 */
public class PermissionRowHost {
    public final Fragment fragment;

    public PermissionRowHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
