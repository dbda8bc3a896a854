/*
 * Binder interface that reports a package name, channel id and channel type remotely.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ChannelInfoService extends IInterface {
    void sendChannelInfo(String packageName, String channelId, int channelType) throws RemoteException;
}
