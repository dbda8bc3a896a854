package com.google.android.gms.cast;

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
            unnamed.ReflectiveCall.invoke(CastRemoteDisplayLocalService.class.getDeclaredMethod("zzm", CastRemoteDisplayLocalService.class, String.class), null, service, message);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("CastRemoteDisplayLocalService.zzm", e);
        }
    }
}
