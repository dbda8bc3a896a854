package com.google.android.exoplayer2.source.dash;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Door to DashMediaSource's private processManifest(boolean), which the library's own
 * simulated-refresh lambda runs with false and which the app's copy of that lambda
 * (DispatchRunnable16 kind 3) calls. The served 2.14.2 has no public member doing the same work,
 * so it is reached by reflection.
 */
public final class DashMediaSourceBridge {

    private DashMediaSourceBridge() {
    }

    public static void processManifest(DashMediaSource source, boolean scheduleRefresh) {
        try {
            Method method = DashMediaSource.class.getDeclaredMethod("processManifest", boolean.class);
            method.setAccessible(true);
            method.invoke(source, scheduleRefresh);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** ActionRunnable3 kind 2: the library's refreshManifestRunnable (private startLoadingManifest()). */
    public static void startLoadingManifest(DashMediaSource source) {
        try {
            java.lang.reflect.Field field = DashMediaSource.class.getDeclaredField("refreshManifestRunnable");
            field.setAccessible(true);
            ((Runnable) field.get(source)).run();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
