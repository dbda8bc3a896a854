package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The tracks button of the programme info in the player (kind 0): opens the player's track menu,
 * as ClickHandler4 kind 0 does for the aspect button.
 */
public final class TracksClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public TracksClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerState state = ((PlayerActivity) this.activity).playerState;
        new PlayerController2(state).showTracksMenu(null);
    }
}
