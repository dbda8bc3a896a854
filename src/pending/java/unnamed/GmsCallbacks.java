package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class GmsCallbacks extends GmsServiceCallbackStub {

    public BaseGmsClient callback;
    public final int requestCode;


    public GmsCallbacks(BaseGmsClient callback, int requestCode) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.callback = callback;
        this.requestCode = requestCode;
    }

}
