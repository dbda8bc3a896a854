package unnamed;

import android.os.Bundle;

/** A remote call's callback that is handed the call's result as a Bundle. */
public abstract class BundleCallbackBase extends android.os.Binder implements android.os.IInterface {
    public abstract void onResult(Bundle bundle);

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
