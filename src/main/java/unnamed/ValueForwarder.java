/*
 * One-argument callback that casts its argument to String and passes it to showCredentialsDialog
 * as the second parameter, between the stored purchase and name, followed by the only flag. It
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function1 {
    public final AccountLoginDialog $dialog;
    public final boolean $only;
    public final String $purchase;
    public final String $name;

    public ValueForwarder(AccountLoginDialog dialog, boolean only, String purchase, String name) {
        this.$dialog = dialog;
        this.$only = only;
        this.$purchase = purchase;
        this.$name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        String name = this.$name;
        String it = (String) obj;
        this.$dialog.showCredentialsDialog(this.$purchase, it, name, this.$only);
        return Unit.INSTANCE;
    }
}
