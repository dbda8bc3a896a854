/*
 * Click listener whose kind picks the action: kind 0 updates the player state of a PlayerActivity
 * through a new PlayerController2, and any other kind starts a provider reload for the first
 * visible account from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickHandler4(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                // Kind 0 requires the activity to be a PlayerActivity, or this cast throws
                // ClassCastException.
                PlayerState a1 = ((PlayerActivity) activity).playerState;
                PlayerState a2 = a1 == null ? null : a1;
                new PlayerController2(a2).update(false);
                return;
            }
            default: {
                AccountManager manager = AccountManager.INSTANCE;
                Account2 account = CollectionUtils.firstOrNull(AccountManager.visibleAccounts);
                // The account is passed to ProviderReloader together with null options, and the
                // reload is started from the bound activity.
                new ProviderReloader(account, null, null, null, null, 60).start(this.activity);
                return;
            }
        }
    }
}
