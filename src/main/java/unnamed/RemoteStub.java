/*
 * An abstract Binder base that implements RemoteService and IInterface and adds only a constant
 * version value of zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteService, IInterface {

    public static final int DESCRIPTOR_VERSION;

    static {
        DESCRIPTOR_VERSION = 0;
    }

}
