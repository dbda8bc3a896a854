/*
 * Client-side binder proxy that packs a channel-info call into a Parcel, sends it over binder and
 * rethrows any exception the remote side reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ChannelInfoServiceProxy implements ChannelInfoService {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void sendChannelInfo(final String packageName, final String channelId, final int channelType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // binder must be set before any call; the token and three values must be written in
            // the order the remote side reads them, and flags 0 make a blocking two-way call.
            _data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
            _data.writeString(packageName);
            _data.writeString(channelId);
            _data.writeInt(channelType);
            binder.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
