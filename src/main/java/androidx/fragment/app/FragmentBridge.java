package androidx.fragment.app;

/**
 * Public door to Fragment's package-private restore of its view's saved state (the library's
 * own task, run once the view lifecycle owner is set up), for the app's merged task
 * unnamed.TaskRunner case 5.
 */
public final class FragmentBridge {
    private FragmentBridge() {
    }

    public static void restoreViewSavedState(Fragment fragment) {
        fragment.mViewLifecycleOwner.performRestore(fragment.mSavedViewRegistryState);
        fragment.mSavedViewRegistryState = null;
    }
}
