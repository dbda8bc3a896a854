package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a library member that the bridges reach by reflection (private, package-private or missing
 * from the public API): what the member throws comes out as thrown, a checked exception wrapped in
 * an IllegalStateException.
 */
public final class ReflectiveCall {
    private ReflectiveCall() {
    }

    public static Object invoke(Method method, Object target, Object... args) {
        method.setAccessible(true);
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
