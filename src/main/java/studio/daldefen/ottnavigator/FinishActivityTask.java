/*
 * Finishes the presenter's activity and logs any exception instead of throwing it.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;
import unnamed.Logger5;

public final class FinishActivityTask implements Runnable {
    public final VodPlayPresenter presenter;

    public FinishActivityTask(VodPlayPresenter vodPlayPresenter) {
        this.presenter = vodPlayPresenter;
    }

    @Override
    public final void run() {
        try {
            presenter.activity.finish();
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
