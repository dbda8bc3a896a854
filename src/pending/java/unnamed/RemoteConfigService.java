package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteConfigService extends IInterface {
    RemoteInterface fetchConfig() throws RemoteException;
}
