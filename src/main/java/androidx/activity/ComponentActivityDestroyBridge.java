package androidx.activity;

/**
 * Door to ComponentActivity's package-private helpers, for the copy of the activity's own
 * ON_DESTROY observer (unnamed.ActivityLifecycleObserver): the available context is cleared and
 * the fully-drawn reporter's executor detaches its callback and draw listener from the decor view
 * (its interface is private in the library, so activityDestroyed is reached by reflection).
 */
public final class ComponentActivityDestroyBridge {
    private ComponentActivityDestroyBridge() {
    }

    public static void clearAvailableContext(ComponentActivity activity) {
        activity.mContextAwareHelper.clearAvailableContext();
    }

    public static void activityDestroyed(ComponentActivity activity) {
        Object executor = activity.mReportFullyDrawnExecutor;
        try {
            java.lang.reflect.Method method = Class.forName("androidx.activity.ComponentActivity$ReportFullyDrawnExecutor")
                    .getDeclaredMethod("activityDestroyed");
            method.setAccessible(true);
            method.invoke(executor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ComponentActivity.ReportFullyDrawnExecutor.activityDestroyed", e);
        }
    }
}
