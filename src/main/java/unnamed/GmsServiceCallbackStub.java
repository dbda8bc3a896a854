/*
 * Binder stub that decodes three incoming transaction codes for a GmsCallbacks subclass. Code 1
 * reads a status int, a binder and a Bundle and passes them on to the client's post-init handler.
 * Code 2 consumes its fields and only logs. Code 3 does the same as code 1, but first stores the
 * connection info and updates the global telemetry config. Both codes 1 and 3 null out the client
 * afterwards, so a second post-init call on the same object fails the precondition.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsCallbacksBridge;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;

public abstract class GmsServiceCallbackStub extends RemoteStub2 {
    public GmsServiceCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) throws RemoteException {
        // Code 1 reads the status int, then the binder, then the Bundle; this order must match the
        // order in which the caller wrote them.
        if (i == 1) {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = mkBundle(parcel);
            // The cast means any subclass must also be a GmsCallbacks, or a ClassCastException is
            // thrown here.
            GmsCallbacks callback = (GmsCallbacks) this;
            Preconditions.checkNotNull(callback.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsCallbacksBridge.onPostInitHandler(callback.client, readInt, readStrongBinder, bundle, callback.requestCode);
            // Clearing the client makes any later post-init call fail checkNotNull.
            callback.client = null;
        } else if (i == 2) {
            // The fields are read only to move past them; the values are dropped and the call is
            // logged with Log.wtf.
            parcel.readInt();
            mkBundle(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else if (i != 3) {
            // Unknown codes return false, and no reply is written.
            return false;
        } else {
            int readInt3 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            // The connection info is read through ParcelHelper with zzj.CREATOR, after the int and
            // the binder.
            zzj info = ParcelHelper.readParcelable(parcel, zzj.CREATOR);
            GmsCallbacks callback = (GmsCallbacks) this;
            BaseGmsClient client = callback.client;
            Preconditions.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(info);
            GmsCallbacksBridge.setConnectionInfo(client, info);
            // Telemetry is updated only for clients that use client telemetry; otherwise the code
            // goes straight to the post-init handler.
            if (client.usesClientTelemetry()) {
                ConnectionTelemetryConfiguration telemetry = GmsCallbacksBridge.telemetryOf(info);
                RootTelemetryConfigManager manager = RootTelemetryConfigManager.getInstance();
                RootTelemetryConfiguration configuration;
                if (telemetry == null) {
                    configuration = null;
                } else {
                    configuration = telemetry.zza();
                }
                // Locking the manager makes reading the current config, comparing it and writing
                // the new one a single step against other threads.
                synchronized (manager) {
                    if (configuration == null) {
                        // Info with no telemetry config resets the manager to the default config.
                        GmsCallbacksBridge.setConfig(manager, GmsCallbacksBridge.defaultConfig());
                    } else {
                        RootTelemetryConfiguration current = manager.getConfig();
                        // Keep whichever configuration has the newer version.
                        if (current == null || current.getVersion() < configuration.getVersion()) {
                            GmsCallbacksBridge.setConfig(manager, configuration);
                        }
                    }
                }
            }
            // The Bundle for the handler comes from the connection info, not from the parcel.
            Bundle bundle3 = GmsCallbacksBridge.bundleOf(info);
            Preconditions.checkNotNull(callback.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsCallbacksBridge.onPostInitHandler(callback.client, readInt3, readStrongBinder2, bundle3, callback.requestCode);
            callback.client = null;
        }
        // Written only for handled codes 1 to 3, before returning true.
        reply.writeNoException();
        return true;
    }

    private static Bundle mkBundle(Parcel parcel) {
        return ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
    }
}
