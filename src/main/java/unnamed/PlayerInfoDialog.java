package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The VOD player's "OpenSubtitles" search (PlayerActionLambda kind 0): looks up subtitles for the
 * playing item's metadata and hands the one picked to onPicked. The search client (an outside
 * service) is lost in this copy: showing it throws.
 */
public final class PlayerInfoDialog {
    public final Activity activity;
    public final EpgProgram metadata;
    public final Function1 onPicked;

    public PlayerInfoDialog(Activity activity, EpgProgram metadata, Function1 onPicked) {
        this.activity = activity;
        this.metadata = metadata;
        this.onPicked = onPicked;
    }

    public final void show() {
        throw new IllegalStateException("OpenSubtitles search");
    }
}
