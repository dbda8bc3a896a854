/*
 * Binder-backed proxy that also implements IObjectWrapper, so a remote object can be handed over
 * where that interface is expected.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;

public final class MediaBinderClient extends RemoteProxy implements IObjectWrapper {
    public MediaBinderClient(String name, IBinder binder) {
        super(name, binder);
    }
}
