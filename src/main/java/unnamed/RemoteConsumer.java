/*
 * Callback taking two non-null objects that may throw RemoteException, as a binder call can.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

public interface RemoteConsumer {
    void accept(@RecentlyNonNull Object first, @RecentlyNonNull Object second) throws RemoteException;
}
