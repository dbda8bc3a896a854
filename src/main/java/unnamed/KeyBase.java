package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The base of the local Binder stubs that Play services calls back into. */
public abstract class KeyBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
