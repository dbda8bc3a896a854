package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ProxyBase2 {
    /**
     * Passes both arguments straight to ProxyBase2; adds no behaviour.
     */
    public ServiceBinderProxy(String str, IBinder iBinder) {
        super(str, iBinder);
    }
}
