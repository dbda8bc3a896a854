package androidx.appcompat.app;

import android.content.Context;

/**
 * Door to AppCompatDelegate's own locale sync, for the app's copy of that lambda (ActionRunnable3
 * kind 0): the locales stored by the app move to the framework's locale service once, and the
 * delegate notes that the check was made. The lambda (lambda$syncRequestedAndStoredLocales$1) and
 * the fields it writes are private, and no public member does the same work, so it is reached by
 * reflection.
 */
public final class AppCompatLocalesBridge {
    private AppCompatLocalesBridge() {
    }

    public static void syncStoredLocales(Context context) {
        try {
            unnamed.ReflectiveCall.invoke(AppCompatDelegate.class.getDeclaredMethod("lambda$syncRequestedAndStoredLocales$1", Context.class), null, context);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("AppCompatDelegate.lambda$syncRequestedAndStoredLocales$1", e);
        }
    }
}
