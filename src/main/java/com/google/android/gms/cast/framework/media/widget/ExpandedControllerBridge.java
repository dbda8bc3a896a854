package com.google.android.gms.cast.framework.media.widget;

import android.widget.TextView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.lang.reflect.Method;

/**
 * Door to the served ExpandedControllerActivity's own accessors, for the app's copies of that
 * activity's listeners (unnamed.ExpandedPlayClickListener, ExpandedControllerListener,
 * ExpandedControllerUpdater). Each method calls the accessor the served library's own listener
 * calls at the same place. The accessors are the library's synthetic static methods zzc..zzk,
 * which the compiler does not show, so they are reached by reflection.
 */
public final class ExpandedControllerBridge {
    private ExpandedControllerBridge() {
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = ExpandedControllerActivity.class.getDeclaredMethod(name, types);
            return unnamed.ReflectiveCall.invoke(method, null, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("ExpandedControllerActivity." + name, e);
        }
    }

    private static Object call(String name, ExpandedControllerActivity activity) {
        return call(name, new Class<?>[] {ExpandedControllerActivity.class}, activity);
    }

    /** The skip-ad text the activity's own click listener checks before it skips the ad (zzc). */
    public static TextView skipAdView(ExpandedControllerActivity activity) {
        return (TextView) call("zzc", activity);
    }

    /** The status text the activity shows "loading" in while a request is sent (zzd). */
    public static TextView statusTextView(ExpandedControllerActivity activity) {
        return (TextView) call("zzd", activity);
    }

    /** The remote media client of the current cast session, or null (zze). */
    public static RemoteMediaClient remoteMediaClient(ExpandedControllerActivity activity) {
        return (RemoteMediaClient) call("zze", activity);
    }

    /** Sets the flag that keeps the activity open when the media session ends (zzf). */
    public static void setKeepOpen(ExpandedControllerActivity activity, boolean keepOpen) {
        call("zzf", new Class<?>[] {ExpandedControllerActivity.class, boolean.class}, activity, keepOpen);
    }

    /** Reads that flag (zzk). */
    public static boolean keepOpen(ExpandedControllerActivity activity) {
        return (Boolean) call("zzk", activity);
    }

    /** The step the activity's timer task posts to the main thread with the remote media client (zzg). */
    public static void timerUpdate(ExpandedControllerActivity activity, RemoteMediaClient client) {
        call("zzg", new Class<?>[] {ExpandedControllerActivity.class, RemoteMediaClient.class}, activity, client);
    }

    /** The step the activity's own listener runs on a status update (zzh). */
    public static void statusUpdated(ExpandedControllerActivity activity) {
        call("zzh", activity);
    }

    /** The step the activity's own listener runs on a metadata update (zzi). */
    public static void metadataUpdated(ExpandedControllerActivity activity) {
        call("zzi", activity);
    }

    /** The step the activity's own listener runs on an ad-break status update and after a status update (zzj). */
    public static void adBreakStatusUpdated(ExpandedControllerActivity activity) {
        call("zzj", activity);
    }
}
