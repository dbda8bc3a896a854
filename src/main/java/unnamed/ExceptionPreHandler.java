package unnamed;

import android.os.Build;
import java.lang.reflect.Method;

/**
 * The one error handler ServiceProviders lists (as the coroutine library's Android exception
 * pre-handler): on Android 8.0 and 8.1 it hands an error that reaches the top of a coroutine to the
 * platform's uncaught-exception pre-handler, on other versions it does nothing.
 */
public final class ExceptionPreHandler implements ProviderInterface {
    @Override
    public final void onError(Throwable error) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 26 || sdk >= 28) {
            return;
        }
        try {
            // Thread.getUncaughtExceptionPreHandler is hidden platform API: reflection.
            Method getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            Object handler = getter.invoke(null);
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), error);
            }
        } catch (Throwable ignored) {
        }
    }
}
