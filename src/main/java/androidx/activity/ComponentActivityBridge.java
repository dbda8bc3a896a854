package androidx.activity;

import java.lang.reflect.Method;

/**
 * Door to ComponentActivity's fallback back action (the library's own task that runs
 * Activity.onBackPressed, the super call, when no callback takes the back press), for the app's
 * merged task unnamed.TaskRunnable7 case 2. The library reaches that super call through its
 * synthetic accessor access$001, which the compiler does not show, so it is reached by
 * reflection; the exceptions of the call come out unwrapped, as the task checks them.
 */
public final class ComponentActivityBridge {
    private ComponentActivityBridge() {
    }

    public static void superOnBackPressed(ComponentActivity activity) {
        try {
            Method method = ComponentActivity.class.getDeclaredMethod("access$001", ComponentActivity.class);
            unnamed.ReflectiveCall.invoke(method, null, activity);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("ComponentActivity.access$001", e);
        }
    }
}
