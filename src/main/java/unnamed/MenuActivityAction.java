package unnamed;

import android.app.Activity;

/**
 * Callbacks on an activity told apart by kind, given a channel and its programme. 0: the menu
 * key's archive lookup on the programme card hands its airing here.
 */
public final class MenuActivityAction implements Function22 {
    public final int kind;
    public final Activity activity;

    public MenuActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object channel, Object program) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
