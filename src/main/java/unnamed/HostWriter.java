package unnamed;

import android.app.Dialog;

import java.lang.ref.Reference;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Element predicates chosen by kind: 5 holds for an element of the given collection (a picker
 * keeps the items that were selected before); 6 holds for a reference to the given dialog or to
 * one already collected (a player sheet's list of dialogs drops them before adding it again).
 */
public final class HostWriter implements Function1 {
    public final int kind;
    public final Object target;

    public HostWriter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 5:
                return Boolean.valueOf(((Collection) this.target).contains(obj));
            case 6: {
                Dialog dialog = (Dialog) ((Reference) obj).get();
                return Boolean.valueOf(dialog == null || dialog == this.target);
            }
            default:
                throw new IllegalStateException("HostWriter kind " + this.kind);
        }
    }
}
