package com.google.android.gms.cast;

/**
 * Door to the cast client's own task that ends an application connection (play-services-cast
 * 21.0.1 zzbj: the connection's ids, volume, mute and metadata are cleared, its state set back,
 * each listener told with the status code, then the state and status sent on), for the app's
 * merged task unnamed.IndexedRunnable's other kinds. The callback class (zzbo) is private to
 * the library's package, so this class in that package builds and runs the library's task.
 */
public final class CastClientBridge {
    private CastClientBridge() {
    }

    public static void connectionEnded(Object callback, int statusCode) {
        new zzbj((zzbo) callback, statusCode).run();
    }
}
