package unnamed;

import android.os.Bundle;

/** A remote call's callback that is handed the call's result as a Bundle. */
public abstract class BundleCallback {
    public abstract void onResult(Bundle bundle);
}
