package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function1;
import unnamed.FunctionReference;
import unnamed.KeyCode;

/** Function reference bound to VodPlayPresenter.processAction2. */
public final class ReferenceInvoker extends FunctionReference implements Function1<KeyCode, Boolean> {
    /**
     * Casts the argument to KeyCode and field c to VodPlayPresenter. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        KeyCode action2 = (KeyCode) obj;
        VodPlayPresenter vodPlayPresenter = (VodPlayPresenter) this.c;
        return vodPlayPresenter.processAction2(action2);
    }

    public ReferenceInvoker(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
