/*
 * Wraps a CastSession in a RemoteStub2 registered under the Cast framework's connection-controller
 * interface descriptor, keeping the session for calls made through that stub.
 */
package unnamed;

import com.google.android.gms.cast.framework.CastSession;

public final class CastConnectionStub extends RemoteStub2 {
    public final CastSession connectionController;

    public CastConnectionStub(CastSession connectionController) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.connectionController = connectionController;
    }
}
