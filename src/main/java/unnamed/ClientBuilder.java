/*
 * Builds the Cast client: it requires non-null Cast options, reads the device, flags, listener and
 * extras from them through CastOptionsBridge and passes these to a new zzw with the context,
 * looper, client settings and connection callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastOptionsBridge;
import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder<zzw, Cast.CastOptions> {
    @Override
    public final zzw buildClient(Context context, Looper looper, ClientSettings authClientSettings, Cast.CastOptions obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        Cast.CastOptions castOptions = obj;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        return new zzw(context, looper, authClientSettings, CastOptionsBridge.device(castOptions), CastOptionsBridge.flags(castOptions), CastOptionsBridge.listener(castOptions), CastOptionsBridge.extras(castOptions), connectionCallbacks, failedListener);
    }
}
