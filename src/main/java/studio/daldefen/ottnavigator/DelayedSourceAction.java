/*
 * Runs a PlayerSourceAction later, but only if the presenter still holds a player at that moment.
 * PlaybackErrorTask posts it with a two-second delay for each retry.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;
import unnamed.Logger5;

public final class DelayedSourceAction implements Runnable {
    public final VodPlayPresenter presenter;
    public final PlayerSourceAction sourceAction;

    public DelayedSourceAction(VodPlayPresenter vodPlayPresenter, PlayerSourceAction sourceAction) {
        this.presenter = vodPlayPresenter;
        this.sourceAction = sourceAction;
    }

    @Override
    public final void run() {
        try {
            // The player is checked when the task runs, not when it was posted, so a player
            // cleared in between skips the reload.
            if (presenter.player != null) {
                sourceAction.invoke();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
