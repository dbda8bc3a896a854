/*
 * Saved-state provider that, each time the registry saves state, marks the activity's fragments as
 * created and moves their lifecycle to ON_STOP, then contributes an empty Bundle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class FragmentStateSaver implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    /**
     * The FragmentActivity that this provider is bound to.
     */
    public final FragmentActivity activity;

    public FragmentStateSaver(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final Bundle saveState() {
        FragmentActivity fragmentActivity = this.activity;
        androidx.fragment.app.FragmentActivityLifecycleBridge.markFragmentsCreated(fragmentActivity);
        androidx.fragment.app.FragmentActivityLifecycleBridge.handleFragmentLifecycleEvent(fragmentActivity, Lifecycle.Event.ON_STOP);
        // The returned Bundle is always empty; this provider stores no keys.
        return new Bundle();
    }
}
