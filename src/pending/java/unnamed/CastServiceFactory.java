/*
 * Declares a binder interface with five methods, each creating a cast-related remote object, such
 * as a cast context, a session, a media router delegate or a remote display, from options, wrapped
 * objects and callbacks.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.HashMap;

/**
 * Each call may cross a process boundary, so each one declares RemoteException.
 */
public interface CastServiceFactory extends IInterface {
    CastContextBinder newCastContext(CastOptions options, IObjectWrapper remote, CastConnectionStub connection) throws RemoteException;

    RemotePlayer newSessionClient(String packageName, String deviceId, SessionClientCallback connectionCallback) throws RemoteException;

    ThumbnailService newMediaRouterDelegate(ObjectWrapper context, MediaRouterProvider provider, int androidVersion, int mediaRouterVersion) throws RemoteException;

    RemoteSessionInterface newCastSession(ObjectWrapper context, CastOptions castOptions, SessionFactory sessionFactory, HashMap eventMap) throws RemoteException;

    ServiceBinder2 newCastRemoteDisplay(ObjectWrapper context, IObjectWrapper remote, IObjectWrapper remoteDisplay) throws RemoteException;
}
