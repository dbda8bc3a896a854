/*
 * Binder proxy for the given interface descriptor that adds nothing to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteButtonCreator extends RemoteProxy {
    public RemoteButtonCreator(String descriptor, IBinder iBinder) {
        super(descriptor, iBinder);
    }
}
