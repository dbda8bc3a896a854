package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The remote notification-actions provider: the actions of the media notification and the
 * indices of those shown in its compact view.
 */
public interface CastNotificationActions extends IInterface {
    ArrayList getNotificationActions() throws RemoteException;

    int[] getActionIndices() throws RemoteException;
}
