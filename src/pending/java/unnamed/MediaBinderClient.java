package unnamed;

import android.os.IBinder;

public final class MediaBinderClient extends RemoteProxy implements RemoteInterface {
    public MediaBinderClient(String name, IBinder binder) {
        super(name, binder);
    }
}
