package com.google.android.gms.cast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Door to the remote display service's log accessor (play-services-cast zzm, which writes the
 * service's own debug log line through its private zzv), for the app's copy of the service's
 * route callback, unnamed.CastRouteHandler. zzm is synthetic, so it is reached by reflection.
 */
public final class CastRemoteDisplayBridge {
    private CastRemoteDisplayBridge() {
    }

    public static void log(CastRemoteDisplayLocalService service, String message) {
        try {
            Method method = CastRemoteDisplayLocalService.class.getDeclaredMethod("zzm",
                    CastRemoteDisplayLocalService.class, String.class);
            method.setAccessible(true);
            method.invoke(null, service, message);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CastRemoteDisplayLocalService.zzm", e);
        }
    }
}
