/*
 * Binder callback stub registered under the IGmsCallbacks descriptor, keeping the client and
 * request code given at construction.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class GmsCallbacks extends GmsServiceCallbackStub {

    public BaseGmsClient client;
    public final int requestCode;


    public GmsCallbacks(BaseGmsClient callback, int requestCode) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.client = callback;
        this.requestCode = requestCode;
    }

}
