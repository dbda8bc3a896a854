package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.KeyCode;

/** Function reference bound to VodPlayPresenter.processAction (the receiver). */
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function1 {
    /**
     * Casts the argument to KeyCode and the receiver to VodPlayPresenter. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        KeyCode action2 = (KeyCode) obj;
        VodPlayPresenter vodPlayPresenter = (VodPlayPresenter) this.receiver;
        return vodPlayPresenter.processAction(action2);
    }

    public ReferenceInvoker(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
