package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    public final PlayerHost owner;

    public PlayerFocusListener(PlayerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PlayerActivity activity = this.owner.activity;
            int i = PlayerActivity.stateFlag;
            activity.notifyFocus(true);
        }
    }
}
