package unnamed;

import android.os.IBinder;

/** The cast receiver service's proxy under the name some remote calls use for it (see BaseBinderProxy). */
public class SessionBinderProxy extends BaseBinderProxy {
    public SessionBinderProxy(String descriptor, IBinder binder) {
        super(descriptor, binder);
    }
}
