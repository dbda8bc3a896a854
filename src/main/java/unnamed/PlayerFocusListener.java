/*
 * When the watched view gains focus, marks user activity on the owner's player activity; losing
 * focus does nothing.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    public final OrientationController owner;

    public PlayerFocusListener(OrientationController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PlayerActivity activity = this.owner.activity;
            int i = PlayerActivity.DEFAULT_MODE;
            // Passing true records the focus change as fresh user interaction, so a view only
            // gaining focus counts as activity.
            activity.markUserActivity(true);
        }
    }
}
