/*
 * Client builder for the Cast API that builds the internal zzo client from the context, the
 * looper, the client settings and the connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ServiceFactory extends Api.AbstractClientBuilder<zzo, Api.ApiOptions.NoOptions> {
    @Override
    public final zzo buildClient(Context context, Looper looper, ClientSettings settingsArg, Api.ApiOptions.NoOptions optionsArg, GoogleApiClient.ConnectionCallbacks codecArg, GoogleApiClient.OnConnectionFailedListener failListenerArg) {
        // The NoOptions argument is not passed on, so the client receives no options.
        return new zzo(context, looper, settingsArg, codecArg, failListenerArg); // the served client asks for service 161 itself
    }
}
