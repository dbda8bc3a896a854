package com.google.android.gms.internal.appset;

import java.lang.reflect.Constructor;

/**
 * Public door to the library's package-private expiry check of the app set ID store (its runnable
 * zzj), for the app's merged task unnamed.MultiTask: once the stored id has gone unused past its
 * time limit, the id and its last-used time are cleared. zzj's only constructor is synthetic, so
 * it is reached by reflection.
 */
public final class AppSetIdBridge {
    private AppSetIdBridge() {
    }

    public static void clearIfExpired(Object store) {
        try {
            Constructor<zzj> constructor = zzj.class.getDeclaredConstructor(zzl.class, zzi.class);
            constructor.setAccessible(true);
            constructor.newInstance((zzl) store, null).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
