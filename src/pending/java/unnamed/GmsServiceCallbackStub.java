package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzi;

public abstract class GmsServiceCallbackStub extends BinderStub {
    public GmsServiceCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) throws RemoteException {
        // Only codes 1 to 3 are handled. Other codes return false so the binder reports them as
        // unknown.
        if (i == 1) {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = mkBundle(parcel);
            GmsServiceCallback callback = (GmsServiceCallback) this;
            Preconditions.checkNotNull(callback.client, "onPostInitComplete can be called only once per call to getRemoteService");
            callback.client.onPostInitComplete(readInt, readStrongBinder, bundle, callback.serviceId);
            // The client is cleared after the first delivery, so a second callback fails the null
            // check above.
            callback.client = null;
        } else if (i == 2) {
            // The deprecated call's arguments are still read so the parcel is consumed, then
            // discarded.
            parcel.readInt();
            mkBundle(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else if (i != 3) {
            return false;
        } else {
            int readInt3 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            zzi info = ParcelUtil.readTyped(parcel, zzi.CREATOR);
            GmsServiceCallback callback = (GmsServiceCallback) this;
            RemoteServiceClient client = callback.client;
            // The client is checked before the connection info is stored on it.
            Preconditions.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(info);
            client.connectionInfo = info;
            if (client.isTelemetryEnabled()) {
                ConnectionTelemetryConfiguration telemetry = info.e;
                TelemetryConfigManager manager = TelemetryConfigManager.getInstance();
                RootTelemetryConfiguration configuration;
                if (telemetry == null) {
                    configuration = null;
                } else {
                    configuration = telemetry.b;
                }
                synchronized (manager) {
                    // A missing configuration resets to the default. Otherwise an incoming one
                    // replaces the current one only when its version field is higher.
                    if (configuration == null) {
                        manager.config = TelemetryConfigManager.DEFAULT_CONFIG;
                    } else {
                        RootTelemetryConfiguration current = manager.config;
                        // Keep whichever configuration has the newer version.
                        if (current == null || current.b < configuration.b) {
                            manager.config = configuration;
                        }
                    }
                }
            }
            Bundle bundle3 = info.b;
            // The callback is still delivered only once: the client is nulled right after.
            Preconditions.checkNotNull(callback.client, "onPostInitComplete can be called only once per call to getRemoteService");
            callback.client.onPostInitComplete(readInt3, readStrongBinder2, bundle3, callback.serviceId);
            callback.client = null;
        }
        // The reply must carry the no-exception marker so the caller's read of it succeeds.
        reply.writeNoException();
        return true;
    }

    private static Bundle mkBundle(Parcel parcel) {
        return ParcelUtil.readTyped(parcel, Bundle.CREATOR);
    }
}
