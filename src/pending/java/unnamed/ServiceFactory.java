package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceFactory extends Base64Codec {
    @Override
    public final BufferUtils buildClient(Context context, Looper looper, AuthClientSettings settingsArg, Object optionsArg, Base64Codec codecArg, AbstractFieldElement failListenerArg) {
        return new ServiceClient(context, looper, 161, settingsArg, codecArg, failListenerArg);
    }
}
