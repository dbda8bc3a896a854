package unnamed;

import kotlin.Unit;

import android.view.View;

/**
 * Runs one of two actions on a HostFragment, chosen by kind. Kind 0 returns whether the fragment's
 * root view is in touch mode; any other kind hides the fragment's dialog when it is showing and
 * returns Unit.
 */
public final class ViewCheckAction implements Function0 {
    public final HostFragment fragment;
    public final int kind;

    public ViewCheckAction(HostFragment hostFragment, int i) {
        this.kind = i;
        this.fragment = hostFragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        HostFragment hostFragment = this.fragment;
        // Every kind other than 0 takes the dialog path, so both 1 and 7 hide the dialog.
        switch (i) {
            case 0:
                View view = hostFragment.rootView;
                if (view == null) {
                    view = null;
                }
                return Boolean.valueOf(view.isInTouchMode());
            default:
                ActiveDialog activeDialog = hostFragment.dialog;
                if (activeDialog == null) {
                    activeDialog = null;
                }
                if (activeDialog.isShowing()) {
                    hostFragment.hideDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
