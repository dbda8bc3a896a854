/*
 * Runs one of two actions on a HostFragment, chosen by kind. Kind 0 switches it to its alternate
 * or its default target in Card layout, depending on useAlternate. Any other kind returns whether
 * its dialog is showing, as a Boolean.
 */
package unnamed;

import kotlin.Unit;
import android.app.Dialog;

public final class DialogVisibilityTask implements Function0 {

    public final int kind;
    public final HostFragment owner;

    public DialogVisibilityTask(HostFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HostFragment hostFragment = this.owner;
                hostFragment.switchTo(hostFragment.useAlternate ? hostFragment.alternateTarget : hostFragment.defaultTarget, LayoutMode.Card);
                return Unit.INSTANCE;
            default:
                Dialog dialog = this.owner.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                return Boolean.valueOf(dialog.isShowing());
        }
    }
}
