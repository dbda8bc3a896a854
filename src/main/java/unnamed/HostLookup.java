package unnamed;

import androidx.fragment.app.Fragment;

/** Finds the PanelHost a fragment is shown in: the nearest parent fragment, else the activity. */
public final class HostLookup {
    private HostLookup() {
    }

    public static PanelHost find(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof PanelHost) {
                return (PanelHost) parent;
            }
        }
        Object activity = fragment.getActivity();
        return activity instanceof PanelHost ? (PanelHost) activity : null;
    }
}
