/*
 * Receives trim-memory levels and passes a low-memory signal to the fragments of one
 * FragmentManager.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class TrimMemoryConsumer implements androidx.core.util.Consumer {

    public final FragmentManager fragmentManager;

    public TrimMemoryConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        Integer level = (Integer) obj;
        FragmentManager fm = this.fragmentManager;
        // 80 is the platform's TRIM_MEMORY_COMPLETE level. Any other level, or a manager whose
        // parent is not added, is ignored.
        if (androidx.fragment.app.FragmentManagerDispatchBridge.isParentAdded(fm) && level.intValue() == 80) {
            androidx.fragment.app.FragmentManagerDispatchBridge.dispatchLowMemory(fm, false);
        }
    }
}
