/*
 * Binder interface through which a Cast connection reports events to its listener. These cover
 * device and application status, text and binary messages by namespace, and position and progress.
 * They also cover volume, mute, standby and active-input changes, error codes, and the sending or
 * failure of requests identified by an int id. Every method declares RemoteException, since calls
 * on an IInterface can cross process boundaries.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

public interface CastDeviceCallbacks extends IInterface {
    void onDeviceStatus(zzy deviceStatus) throws RemoteException;

    void onMessageReceived(String namespace, String message) throws RemoteException;

    void onApplicationStopped() throws RemoteException;

    void onPositionChanged(long position) throws RemoteException;

    /**
     * Reports a connected application in one call, with its ApplicationMetadata, a status string,
     * a session id and a launched flag.
     */
    void onApplicationConnected(
            ApplicationMetadata applicationMetadata,
            String status,
            String sessionId,
            boolean launched
    ) throws RemoteException;

    void onVolumeChanged(int value) throws RemoteException;

    void onMuteChanged(int value) throws RemoteException;

    void onStandbyChanged(int value) throws RemoteException;

    void onStatusRequested(zza status) throws RemoteException;

    void onActiveInputChanged(int value) throws RemoteException;

    void onErrorCode(int code) throws RemoteException;

    void onProgressReported(int code, long value) throws RemoteException;

    void onBinaryMessage(String namespace, byte[] payload) throws RemoteException;

    void onRequestSent(int requestId) throws RemoteException;

    void onRequestFailed(int requestId) throws RemoteException;
}
