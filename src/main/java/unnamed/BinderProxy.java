package unnamed;

import android.os.IBinder;

/** The cast receiver service's proxy under the name some remote calls use for it (see BaseBinderProxy). */
public class BinderProxy extends SessionBinderProxy {
    public BinderProxy(String descriptor, IBinder binder) {
        super(descriptor, binder);
    }
}
