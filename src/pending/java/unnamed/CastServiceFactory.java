package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.HashMap;

public interface CastServiceFactory extends IInterface {
    CastContextBinder newCastContext(CastOptions options, RemoteInterface remote, CastConnectionStub connection) throws RemoteException;

    RemotePlayer newSessionClient(String packageName, String deviceId, SessionClientCallback connectionCallback) throws RemoteException;

    ThumbnailService newMediaRouterDelegate(ObjectWrapper2 context, MediaRouterProvider provider, int androidVersion, int mediaRouterVersion) throws RemoteException;

    RemoteSessionInterface newCastSession(ObjectWrapper2 context, CastOptions castOptions, SessionFactory sessionFactory, HashMap eventMap) throws RemoteException;

    ServiceBinder2 newCastRemoteDisplay(ObjectWrapper2 context, RemoteInterface remote, RemoteInterface remoteDisplay) throws RemoteException;
}
