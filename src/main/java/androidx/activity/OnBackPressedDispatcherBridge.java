package androidx.activity;

/**
 * Door to OnBackPressedDispatcher's private callback list, in-progress callback and back-cancel
 * step, for the copies of the dispatcher's own back-started and back-progressed lambdas
 * (unnamed.KindedLambda kind 0, unnamed.ActionDispatcher3). The library reaches them through its
 * Kotlin accessors, which the compiler does not show, so they are reached by reflection.
 */
public final class OnBackPressedDispatcherBridge {
    private OnBackPressedDispatcherBridge() {
    }

    @SuppressWarnings("unchecked")
    public static kotlin.collections.ArrayDeque<OnBackPressedCallback> callbacks(OnBackPressedDispatcher dispatcher) {
        return (kotlin.collections.ArrayDeque<OnBackPressedCallback>) call("access$getOnBackPressedCallbacks$p", dispatcher);
    }

    public static OnBackPressedCallback inProgressCallback(OnBackPressedDispatcher dispatcher) {
        return (OnBackPressedCallback) call("access$getInProgressCallback$p", dispatcher);
    }

    public static void setInProgressCallback(OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
        try {
            unnamed.ReflectiveCall.invoke(OnBackPressedDispatcher.class.getMethod("access$setInProgressCallback$p",
                    OnBackPressedDispatcher.class, OnBackPressedCallback.class), null, dispatcher, callback);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("OnBackPressedDispatcher.access$setInProgressCallback$p", e);
        }
    }

    public static void onBackCancelled(OnBackPressedDispatcher dispatcher) {
        call("access$onBackCancelled", dispatcher);
    }

    private static Object call(String name, OnBackPressedDispatcher dispatcher) {
        try {
            return unnamed.ReflectiveCall.invoke(OnBackPressedDispatcher.class.getMethod(name, OnBackPressedDispatcher.class), null, dispatcher);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("OnBackPressedDispatcher." + name, e);
        }
    }
}
