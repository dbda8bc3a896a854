/*
 * Client-side binder proxy for the Cast notification actions interface. Each method sends a fresh
 * request parcel with a transaction code, 4 for action indices and 3 for the actions list. It then
 * reads the result from the reply and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.ArrayList;

public final class CastNotificationActionsProxy extends RemoteProxy implements CastNotificationActions {
    public CastNotificationActionsProxy(String descriptor, IBinder binder) {
        super(descriptor, binder);
    }

    @Override
    public final int[] getActionIndices() throws RemoteException {
        Parcel transact = transactAndRead(newRequestParcel(), 4);
        int[] indices = transact.createIntArray();
        // The reply is recycled only after createIntArray has copied its contents out.
        transact.recycle();
        return indices;
    }

    @Override
    public final ArrayList getNotificationActions() throws RemoteException {
        Parcel transact = transactAndRead(newRequestParcel(), 3);

        // NotificationAction.CREATOR rebuilds each list element from the reply.
        ArrayList list = transact.createTypedArrayList(NotificationAction.CREATOR);
        transact.recycle();
        return list;
    }


}
