package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy3 implements FlagProvider, IInterface {
    public final IBinder binder;

    public BinderProxy3(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
