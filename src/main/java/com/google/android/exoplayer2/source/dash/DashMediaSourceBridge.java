package com.google.android.exoplayer2.source.dash;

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
            unnamed.ReflectiveCall.invoke(DashMediaSource.class.getDeclaredMethod("processManifest", boolean.class), source, scheduleRefresh);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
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
