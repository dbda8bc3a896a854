package com.google.android.gms.cast;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Door to the cast client's own task that ends an application connection (play-services-cast
 * 21.0.1 zzbj: the connection's ids, volume, mute and metadata are cleared, its state set back,
 * each listener told with the status code, then the state and status sent on), for the app's
 * merged task unnamed.IndexedRunnable's other kinds. The task's constructor is synthetic and its
 * callback class (zzbo) private to the library's package, so the task is built by reflection and
 * run; its exceptions come out unwrapped.
 */
public final class CastClientBridge {
    private CastClientBridge() {
    }

    public static void connectionEnded(Object callback, int statusCode) {
        Runnable task;
        try {
            Constructor<?> constructor = Class.forName("com.google.android.gms.cast.zzbj")
                    .getDeclaredConstructor(Class.forName("com.google.android.gms.cast.zzbo"), int.class);
            constructor.setAccessible(true);
            task = (Runnable) constructor.newInstance(callback, statusCode);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("com.google.android.gms.cast.zzbj", e);
        }
        task.run();
    }
}
