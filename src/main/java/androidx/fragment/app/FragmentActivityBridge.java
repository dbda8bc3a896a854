package androidx.fragment.app;

/**
 * Door to FragmentActivity's package-private fragment controller, for the copy of the activity's
 * own new-intent listener (unnamed.IntentConsumer): a new intent marks the fragment state as not
 * saved, as the library does.
 */
public final class FragmentActivityBridge {

    private FragmentActivityBridge() {
    }

    public static void noteStateNotSaved(FragmentActivity activity) {
        activity.mFragments.noteStateNotSaved();
    }
}
