/*
 * Singleton RemoteCreator that gets a sign-in button view from a creator implementation loaded
 * through Google Play services. createButton wraps the context, sends a request carrying the size
 * and color to the creator's proxy, and unwraps the returned object as a View. getRemoteCreator
 * turns the creator's binder into that proxy.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.common.internal.SignInButtonConfigBridge;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.dynamic.RemoteCreator;

public final class SignInButtonFactory extends RemoteCreator<ZaxRemoteProxy> {

    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    private SignInButtonFactory() {
        // Class name of the creator implementation that RemoteCreator loads.
        super("com.google.android.gms.common.ui.SignInButtonCreatorImpl");
    }

    /**
     * Any failure, including a missing creator, is rethrown as RemoteCreatorException with the
     * requested size and color.
     */
    public static View createButton(Context context, int i10, int i11) throws RemoteCreator.RemoteCreatorException {
        SignInButtonFactory signInButtonFactory = INSTANCE;
        try {
            zax zaxVar = SignInButtonConfigBridge.newRequest(1, i10, i11);
            ObjectWrapper objectWrapper2 = (ObjectWrapper) ObjectWrapper.wrap(context);
            return (View) ObjectWrapper.unwrap(((ZaxRemoteProxy) signInButtonFactory.getRemoteCreatorInstance(context)).sendRequest(objectWrapper2, zaxVar));
        } catch (Exception e10) {
            throw new RemoteCreator.RemoteCreatorException("Could not get button with size " + i10 + " and color " + i11, e10);
        }
    }

    @Override // RemoteCreator
    public final ZaxRemoteProxy getRemoteCreator(IBinder iBinder) {
        // A null binder gives a null creator. An implementation in the same process is returned
        // directly through queryLocalInterface; otherwise the binder is wrapped in a new proxy
        // under the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        return queryLocalInterface instanceof ZaxRemoteProxy ? (ZaxRemoteProxy) queryLocalInterface : new ZaxRemoteProxy("com.google.android.gms.common.internal.ISignInButtonCreator", iBinder);
    }
}
