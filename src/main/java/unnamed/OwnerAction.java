/*
 * Action bound to a DialogController: kind 0 asks the owner to refresh, and any other kind
 * dismisses the owner's dialog when its activity is a PlayerActivity.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class OwnerAction implements Function0 {
    public final int kind;
    public final DialogController owner;

    public OwnerAction(DialogController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DialogController owner = this.owner;
        switch (kind) {
            case 0:
                owner.postRefresh();
                return Unit.INSTANCE;
            default:
                Activity activity = owner.activity;
                // A null activity fails the instanceof test, so nothing is dismissed; in other
                // activities the dialog stays open.
                if ((activity != null ? activity : null) instanceof PlayerActivity) {
                    Dialog dialog = owner.dialog;
                    (dialog != null ? dialog : null).dismiss();
                }

                return Unit.INSTANCE;
        }
    }
}
