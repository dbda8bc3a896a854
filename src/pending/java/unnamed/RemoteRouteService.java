package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRouteService extends IInterface {
    RemoteInterface getSettings() throws RemoteException;
}
