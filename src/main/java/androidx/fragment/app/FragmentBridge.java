package androidx.fragment.app;

/**
 * Public door to Fragment's package-private restore of its view's saved state (the library's
 * own task, run once the view lifecycle owner is set up), for the app's merged task
 * unnamed.TaskRunner case 5.
 */
public final class FragmentBridge {
    private FragmentBridge() {
    }

    /**
     * Tells the back stack listeners of a change, as the library's own task does; its
     * reportBackStackChanged is private and reached by reflection.
     */
    public static void reportBackStackChanged(FragmentManager fragmentManager) {
        try {
            java.lang.reflect.Method method = FragmentManager.class.getDeclaredMethod("reportBackStackChanged");
            method.setAccessible(true);
            method.invoke(fragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FragmentManager.reportBackStackChanged", e);
        }
    }

    public static void restoreViewSavedState(Fragment fragment) {
        fragment.mViewLifecycleOwner.performRestore(fragment.mSavedViewRegistryState);
        fragment.mSavedViewRegistryState = null;
    }

    /**
     * The operations a special-effects controller still has pending (unnamed.DispatchRunnable5
     * case 6 checks an operation is among them); the list is private and read by reflection.
     */
    public static java.util.List<SpecialEffectsController.Operation> pendingOperations(SpecialEffectsController controller) {
        try {
            java.lang.reflect.Field field = SpecialEffectsController.class.getDeclaredField("pendingOperations");
            field.setAccessible(true);
            return (java.util.List<SpecialEffectsController.Operation>) field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SpecialEffectsController.pendingOperations", e);
        }
    }
}
