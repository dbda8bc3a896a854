package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends Base64Codec {
    @Override
    public final BufferUtils buildClient(Context context, Looper looper, AuthClientSettings authClientSettings, Object obj, Base64Codec connectionCallbacks, Logging failedListener) {
        CastApiOptions castOptions = (CastApiOptions) obj;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        return new CastSession2(context, looper, authClientSettings, castOptions.castDevice, castOptions.callbacks, castOptions.extras, (ConnectionListener) connectionCallbacks, (ConnectionListener) failedListener);
    }
}
