package unnamed;

import android.content.Context;

/**
 * The cast media controller the player's cast control buttons are bound to (a copy of the cast
 * framework's UI media controller, whose body is lost in this copy). Only what its click listeners
 * read is written: the context it was made for and its log.
 */
public class PlayerPresenter {
    public static final TagLogger LOG = new TagLogger("UIMediaController");

    public final Context context;

    public PlayerPresenter(Context context) {
        this.context = context;
    }
}
