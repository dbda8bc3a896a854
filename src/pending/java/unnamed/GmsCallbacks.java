package unnamed;

public final class GmsCallbacks extends GmsServiceCallbackStub {

    public ServiceBinder callback;
    public final int requestCode;


    public GmsCallbacks(ServiceBinder callback, int requestCode) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.callback = callback;
        this.requestCode = requestCode;
    }

}
