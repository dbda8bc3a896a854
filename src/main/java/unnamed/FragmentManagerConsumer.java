/*
 * Forwards multi-window mode changes to a FragmentManager, but only while the bridge reports that
 * the manager's parent is added.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements androidx.core.util.Consumer {
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a MultiWindowModeChangedInfo makes this cast throw
        // ClassCastException.
        androidx.core.app.MultiWindowModeChangedInfo state = (androidx.core.app.MultiWindowModeChangedInfo) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        // A change that arrives while the parent is not added is dropped here, not queued, so that
        // manager never sees it.
        if (androidx.fragment.app.FragmentManagerDispatchBridge.isParentAdded(fragmentManager)) {
            boolean enabled = state.isInMultiWindowMode();
            androidx.fragment.app.FragmentManagerDispatchBridge.dispatchMultiWindowModeChanged(fragmentManager, enabled, false);
        }
    }
}
