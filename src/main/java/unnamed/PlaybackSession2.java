package unnamed;

import android.app.Dialog;

/** A player dialog shown over a player state (DialogClickListener2 dismisses it). Nothing in this copy builds one. */
public final class PlaybackSession2 {
    public final PlayerState state;
    public final Dialog dialog;

    public PlaybackSession2(PlayerState state, Dialog dialog) {
        this.state = state;
        this.dialog = dialog;
    }
}
