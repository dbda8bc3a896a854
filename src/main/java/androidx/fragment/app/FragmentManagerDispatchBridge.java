package androidx.fragment.app;

/**
 * Door to FragmentManager's package-private dispatches, for the copy of the manager's own
 * trim-memory listener (unnamed.TrimMemoryConsumer): when the parent is added and the level is
 * TRIM_MEMORY_COMPLETE, the fragments hear of low memory; and of its multi-window listener
 * (unnamed.FragmentManagerConsumer). isParentAdded is private in the library and is reached by
 * reflection.
 */
public final class FragmentManagerDispatchBridge {
    private FragmentManagerDispatchBridge() {
    }

    public static boolean isParentAdded(FragmentManager fragmentManager) {
        try {
            java.lang.reflect.Method method = FragmentManager.class.getDeclaredMethod("isParentAdded");
            method.setAccessible(true);
            return (Boolean) method.invoke(fragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FragmentManager.isParentAdded", e);
        }
    }

    public static void dispatchLowMemory(FragmentManager fragmentManager, boolean recursive) {
        fragmentManager.dispatchLowMemory(recursive);
    }

    public static void dispatchMultiWindowModeChanged(FragmentManager fragmentManager, boolean isInMultiWindowMode, boolean recursive) {
        fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode, recursive);
    }
}
