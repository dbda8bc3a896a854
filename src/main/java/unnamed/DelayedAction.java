/*
 * Runs one of several fixed actions for an ActionContext when invoked, chosen by the kind number
 * given at construction. Kinds 0, 1 and 2 all call the context's callback if one is set. Kind 3
 * logs an event, passes an InitValueProvider and 500 to AppState2.submitDelayed, and posts a
 * ShowStoragePickerTask to the main handler. Every other kind submits an ActivityTask for the
 * context's activity, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

public final class DelayedAction implements Function0 {
    public final ActionContext host;
    public final int kind;

    public DelayedAction(ActionContext actionContext, int i) {
        this.kind = i;
        this.host = actionContext;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ActionContext actionContext = this.host;
        Function0<Unit> callback;
        switch (i) {
            case 0:
                callback = actionContext.callback;
                // A null callback is skipped, so these kinds then do nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                callback = actionContext.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                callback = actionContext.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                AnalyticsLogger.log(Settings2.logSource, Settings2.logKey, "app-scoped");
                AppState2 appState2 = AppState2.INSTANCE;
                appState2.getClass();
                AppState2.submitDelayed(Integer.valueOf(500), new InitValueProvider(3));
                Logger5 handlerLazy = Clock.mainHandler;
                ShowStoragePickerTask kTaskCallback = new ShowStoragePickerTask(actionContext);
                long delayMillis = -1;
                // delayMillis is fixed at -1, so the immediate post branch is taken every time.
                if (delayMillis <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(kTaskCallback);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(kTaskCallback, delayMillis);
                }
                return Unit.INSTANCE;
            default:
                AppState2 appState22 = AppState2.INSTANCE;
                Activity activity = actionContext.activity;
                // Any kind outside 0 to 3 lands here, including negative ones.
                AppState2.submit(appState22, new ActivityTask(0, null, activity));
                return Unit.INSTANCE;
        }
    }

}
