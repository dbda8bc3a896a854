/*
 * Runs one of three login-dialog actions, picked by kind. Kind 0 reads the stored cookie and uac
 * values; when both exist, it queues a request on Clock's executor with a callback holding a
 * dialog task and a kind 2 action. Kind 1 posts a toast runnable to the main handler, and any
 * other kind posts an incorrect-login runnable.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

public final class ScheduledAction implements Function0 {
    public final int kind;
    public final AccountLoginDialog host;

    public ScheduledAction(AccountLoginDialog accountLoginDialog, int i) {
        this.kind = i;
        this.host = accountLoginDialog;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final AccountLoginDialog dialog = this.host;
        switch (i) {
            case 0: {

                final String primaryValue = LoginSettings.cookie.get();

                String secondaryValue = LoginSettings.uac.get();

                TaskLambda task = new TaskLambda(0, dialog);

                ScheduledAction action = new ScheduledAction(dialog, 2);

                // If either stored value is missing, the kind 2 path runs at once and no request
                // is made.
                if (primaryValue == null || secondaryValue == null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                CompositeCallback2 composite = new CompositeCallback2(primaryValue, secondaryValue, task, action, 0);

                Logger5 handler = Clock.mainHandler;

                // The request runs off the calling thread; its result reaches the dialog through
                // the composite callback.
                Clock.execute(new RequestLambda(primaryValue, secondaryValue, composite, 1));

                return Unit.INSTANCE;
            }

            case 1: {
                Logger5 handler = Clock.mainHandler;
                // The delay is fixed at -1, so the runnable is always posted without delay, and
                // the dialog UI work runs on the main thread.
                long delay = Integer.valueOf(-1).longValue();
                ToastPresenterRunnable runnable = new ToastPresenterRunnable(dialog);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
                }
                return Unit.INSTANCE;
            }
            default: {
                Logger5 handler = Clock.mainHandler;
                // Same posting rule as kind 1, with the incorrect-login runnable.
                long delay = Integer.valueOf(-1).longValue();
                IncorrectLoginRunnable runnable = new IncorrectLoginRunnable(dialog);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
                }
                return Unit.INSTANCE;
            }

        }
    }
}
