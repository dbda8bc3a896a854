package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

/**
 * Door to FragmentActivity's package-private fragment controller and fragment lifecycle, for the
 * copies of the activity's own listeners: the context-available listener that attaches the
 * fragment host (unnamed.ActivityCallback2) and the saved-state provider that marks the fragments
 * created and stops the fragment lifecycle before the state is saved (unnamed.FragmentStateSaver).
 */
public final class FragmentActivityLifecycleBridge {
    private FragmentActivityLifecycleBridge() {
    }

    public static void attachHost(FragmentActivity activity) {
        activity.mFragments.attachHost(null);
    }

    public static void markFragmentsCreated(FragmentActivity activity) {
        activity.markFragmentsCreated();
    }

    public static void handleFragmentLifecycleEvent(FragmentActivity activity, Lifecycle.Event event) {
        activity.mFragmentLifecycleRegistry.handleLifecycleEvent(event);
    }
}
