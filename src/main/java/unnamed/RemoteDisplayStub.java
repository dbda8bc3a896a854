/*
 * Binder stub that handles only transaction code 1, reading one int, logging onRemoteDisplayEnded
 * and reporting it handled. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteDisplayStub extends RemoteStub2
{
    public RemoteDisplayStub(String str) {
        super(str);
    }
    
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) throws RemoteException {
        if (n != 1) {
            return false;
        }
        parcel.readInt();
        RemoteDisplayLog.logger.debug("onRemoteDisplayEnded");
        return true;
    }
}
