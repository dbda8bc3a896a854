package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's dismiss listener, chosen by kind. Kind 1: the search dialog closed, so its
 * controller's version is bumped and searches still running drop their results.
 */
public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
                ((SearchController) this.target).version.incrementAndGet();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
