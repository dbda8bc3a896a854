package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.common.internal.zax;

/**
 * Obtains sign-in buttons from a remote creator reached through a binder.
 */
public final class SignInButtonFactory extends ButtonCreator {

    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    /**
     * Any failure, including a missing creator, is rethrown as ButtonCreatorException with the
     * requested size and color.
     */
    public static View createButton(Context context, int i10, int i11) throws ButtonCreatorException {
        ButtonCreator signInButtonFactory = INSTANCE;
        try {
            zax zaxVar = new zax(1, i10, i11, null);
            ObjectWrapper objectWrapper2 = ObjectWrapper.wrap(context);
            return (View) ObjectWrapper.unwrap(((ZaxRemoteProxy) signInButtonFactory.getCreator(context)).sendRequest(objectWrapper2, zaxVar));
        } catch (Exception e10) {
            throw new ButtonCreatorException("Could not get button with size " + i10 + " and color " + i11, e10);
        }
    }

    @Override // unnamed.ButtonCreator
    public final ZaxRemoteProxy asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // An in-process implementation is used directly. Otherwise calls go through a proxy bound
        // to the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        return queryLocalInterface instanceof ZaxRemoteProxy ? (ZaxRemoteProxy) queryLocalInterface : new ZaxRemoteProxy("com.google.android.gms.common.internal.ISignInButtonCreator", iBinder);
    }
}
