/*
 * Builds a Google Play services API descriptor from a ServiceFactory and a new client key, and a
 * GoogleApi client bound to it with no options and default settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey subKeyType = new Api.ClientKey();
        ServiceFactory factory = new ServiceFactory();
        API = new Api<>("CastApi.API", factory, subKeyType);
    }

    public CastApiClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
