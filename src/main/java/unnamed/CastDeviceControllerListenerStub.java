/*
 * Decodes incoming binder transactions for the cast device controller listener interface into
 * calls on abstract callback methods that subclasses supply. Each code from 1 to 15 reads its
 * arguments from the parcel in a fixed order and then calls one callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

public abstract class CastDeviceControllerListenerStub extends RemoteStub2 implements CastDeviceCallbacks {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    /**
     * Returns true once code 1 to 15 has been handled and false for any other code, without
     * reading the parcel in that case.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        boolean z;
        switch (code) {
            case 1:
                onStandbyChanged(in.readInt());
                return true;
            case 2:
                ApplicationMetadata metadata = ParcelHelper.readParcelable(in, ApplicationMetadata.CREATOR);
                String sessionId = in.readString();
                String sAppStatus = in.readString();
                // The flag arrives as an int and any nonzero value becomes true, so 2 reads as
                // true and 0 as false.
                z = in.readInt() != 0;
                onApplicationConnected(metadata, sessionId, sAppStatus, z);
                return true;
            case 3:
                onRequestSent(in.readInt());
                return true;
            case 4:
                // The string, double and int are read and discarded so the parcel is consumed in
                // order; the stop callback takes no arguments.
                in.readString();
                in.readDouble();
                in.readInt();
                onApplicationStopped();
                return true;
            case 5:
                onMessageReceived(in.readString(), in.readString());
                return true;
            case 6:
                onBinaryMessage(in.readString(), in.createByteArray());
                return true;
            case 7:
                onMuteChanged(in.readInt());
                return true;
            case 8:
                onVolumeChanged(in.readInt());
                return true;
            case 9:
                onActiveInputChanged(in.readInt());
                return true;
            case 10:
                // The namespace is read only to move past it, and the callback receives the int
                // first and the long second, the reverse of the read order.
                String namespace = in.readString();
                long msgSeqNum = in.readLong();
                int inputState = in.readInt();
                onProgressReported(inputState, msgSeqNum);
                return true;
            case 11:
                // The leading string is skipped and only the long is passed on.
                in.readString();
                long outputStatusCode = in.readLong();
                onPositionChanged(outputStatusCode);
                return true;
            case 12:
                // Codes 12 and 13 read a parcelable through the helper with the matching creator
                // and hand it on as is.
                onStatusRequested(ParcelHelper.readParcelable(in, zza.CREATOR));
                return true;
            case 13:
                onDeviceStatus(ParcelHelper.readParcelable(in, zzy.CREATOR));
                return true;
            case 14:
                onRequestFailed(in.readInt());
                return true;
            case 15:
                onErrorCode(in.readInt());
                return true;
            default:
                return false;
        }
    }
}
