/*
 * Function1 that forwards its argument, which must be a String, together with the label, extra and
 * flag fixed at construction, to the login dialog's showCredentialsDialog and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function1 {
    public final AccountLoginDialog dialog;
    public final boolean flag;
    public final String label;
    public final String extra;

    public StringCallback(AccountLoginDialog accountLoginDialog, boolean z, String str, String str2) {
        this.dialog = accountLoginDialog;
        this.flag = z;
        this.label = str;
        this.extra = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.showCredentialsDialog((String) obj, this.label, this.extra, this.flag);
        return Unit.INSTANCE;
    }
}
