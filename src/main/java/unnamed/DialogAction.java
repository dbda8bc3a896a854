package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** The answer of a text input dialog handed on to action, picked by kind (DispatchAction kind 4 uses 14). */
public final class DialogAction implements Function1 {
    public final Activity activity;
    public final Object action;
    public final int kind;

    public DialogAction(Activity activity, Object action, int kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        throw new IllegalStateException("DialogAction kind " + this.kind + " is lost in this copy");
    }
}
