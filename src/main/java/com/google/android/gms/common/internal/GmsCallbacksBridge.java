package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Field;

/**
 * Door to the package-private and protected members of play-services-basement that the app's copy
 * of the client callback binder (unnamed.GmsServiceCallbackStub, from the library's IGmsCallbacks
 * stub and BaseGmsClient's callbacks) uses: the client's post-init handler, its connection info,
 * the connection info's bundle and telemetry, and the root telemetry manager's configuration.
 */
public final class GmsCallbacksBridge {
    private GmsCallbacksBridge() {
    }

    /** BaseGmsClient.onPostInitHandler (protected). */
    public static void onPostInitHandler(BaseGmsClient<?> client, int statusCode, IBinder binder, Bundle params, int requestCode) {
        client.onPostInitHandler(statusCode, binder, params, requestCode);
    }

    /**
     * Stores the connection info on the client: its private field "zzD", written by reflection
     * (the library's own setter is a synthetic accessor that also does the telemetry update,
     * which the copy does itself).
     */
    public static void setConnectionInfo(BaseGmsClient<?> client, zzj info) {
        try {
            Field field = BaseGmsClient.class.getDeclaredField("zzD");
            field.setAccessible(true);
            field.set(client, info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("client connection info is lost in this copy", e);
        }
    }

    /** The connection info's bundle (zzj.zza). */
    public static Bundle bundleOf(zzj info) {
        return info.zza;
    }

    /** The connection info's telemetry configuration (zzj.zzd). */
    public static ConnectionTelemetryConfiguration telemetryOf(zzj info) {
        return info.zzd;
    }

    /** The manager's default configuration: its private static field "zzb", read by reflection. */
    public static RootTelemetryConfiguration defaultConfig() {
        try {
            Field field = RootTelemetryConfigManager.class.getDeclaredField("zzb");
            field.setAccessible(true);
            return (RootTelemetryConfiguration) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("root telemetry default configuration is lost in this copy", e);
        }
    }

    /** Sets the manager's current configuration: its private field "zzc", written by reflection. */
    public static void setConfig(RootTelemetryConfigManager manager, RootTelemetryConfiguration configuration) {
        try {
            Field field = RootTelemetryConfigManager.class.getDeclaredField("zzc");
            field.setAccessible(true);
            field.set(manager, configuration);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("root telemetry configuration is lost in this copy", e);
        }
    }
}
