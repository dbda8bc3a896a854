package unnamed;

import android.content.Context;

public final class CastApiClient extends ServiceClient {
    public static final ApiDescriptor<ApiOptions> API;

    static {
        SubKeyType subKeyType = new SubKeyType();
        ServiceFactory factory = new ServiceFactory();
        API = new ApiDescriptor<>("CastApi.API", factory, subKeyType);
    }

    public CastApiClient(Context context) {
        super(context, API, CompositeCallback.DEFAULT_OPTIONS, BaseCurve.DEFAULT);
    }
}
