/*
 * Deferred callback for a menu dialog whose kind picks the behaviour at invoke time. Kind 0 flips
 * the dialog's Settings2 switch, notifies its listeners, runs the optional onShow callback and,
 * inside MainActivity, posts a StopPlayerTask to the Clock handler. Every other kind only passes
 * the action context to the dialog's onSelect callback.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.os.Handler;

import studio.daldefen.ottnavigator.MainActivity;

public final class DeferredMainActivityAction implements Function0 {
    public final int kind;
    public final DialogConfig owner;
    public final ActionContext menuItem;

    public DeferredMainActivityAction(DialogConfig ownerRef, ActionContext menuItemRef, int kindVal) {
        this.kind = kindVal;
        this.owner = ownerRef;
        this.menuItem = menuItemRef;
    }

    @Override
    public final Object invoke() {
        int routeKind = kind;
        ActionContext action = menuItem;
        DialogConfig dialog = owner;

        switch (routeKind) {
            default: {
                ((Function1) dialog.onSelect).invoke(action);
                return Unit.INSTANCE;
            }
            case 0: {
                AnalyticsLogger analytics = Settings2.companion;
                Settings2 prefs = dialog.layoutParams;
                // Stores the inverse of the current value, so each run toggles the setting.
                AnalyticsLogger.setValue(analytics, prefs, !prefs.isOn(true));
                // Listeners are notified after the write so they read the new value.
                ChangeNotifier.dispatch(prefs.listeners);

                Function1<ActionContext, Unit> onShow = dialog.onShow;
                if (onShow != null)
                    onShow.invoke(action);

                // Stopping the player is only queued when the action comes from MainActivity.
                if (action.activity instanceof MainActivity) {
                    Logger5 clock = Clock.handler;
                    // The delay is -1, so the task is always posted immediately rather than
                    // delayed.
                    long delay = Integer.valueOf(-1).longValue();
                    StopPlayerTask stop = new StopPlayerTask(action);
                    if (delay <= 0) {
                        ((Handler) Clock.handler.getValue()).post(stop);
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(stop, delay);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
