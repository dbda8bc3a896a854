/*
 * Handles a click on a player dialog action by running the action on the session's state and
 * choosing from its result how the dialog proceeds. A true result keeps the dialog, records the
 * action and posts a DelayedUpdateRunnable after 100 ms; false dismisses the dialog and posts a
 * DialogClickRunnable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import java.util.List;

public final class DialogClickListener2 implements View.OnClickListener {
    public final PlayerDialogAction owner;
    public final PlaybackSession2 session;
    public final View view;

    public DialogClickListener2(PlayerDialogAction owner, PlaybackSession2 session, View view) {
        this.owner = owner;
        this.session = session;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        PlayerDialogAction owner = this.owner;
        Function1<PlayerState, Boolean> action = owner.action;
        PlaybackSession2 playbackSession2 = this.session;
        PlayerState state = playbackSession2.state;
        boolean boolValue = (Boolean) action.invoke(state);
        // The result is computed once and both branches read it, so the action runs only once per
        // click.
        if (!boolValue) {
            Dialog dialog = playbackSession2.dialog;
            dialog.dismiss();
        }
        if (boolValue) {
            List items = ActionHelper2.items;
            ActionHelper2.track(owner, state, null);
            Logger5 handler = Clock.mainHandler;
            // At 100 the delay is positive, so the update goes through postDelayed.
            long delay = Integer.valueOf(100).longValue();
            DelayedUpdateRunnable updateRunnable = new DelayedUpdateRunnable(owner, playbackSession2, this.view);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(updateRunnable);
                return;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(updateRunnable, delay);
            return;
        }
        Logger5 handler2 = Clock.mainHandler;
        // -1 is not positive, so the runnable is posted with no delay.
        long delay2 = Integer.valueOf(-1).longValue();
        DialogClickRunnable clickRunnable = new DialogClickRunnable(owner, playbackSession2);
        if (delay2 <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(clickRunnable);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(clickRunnable, delay2);
    }
}
