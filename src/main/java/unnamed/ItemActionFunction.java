/*
 * Deferred action for a Channel2. When invoked, it opens one of two ChannelMenus menus with the
 * stored callback, success and error handlers and activity, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ItemActionFunction implements Function0 {
    public final int mode;
    public final Channel2 item;
    public final Activity activity;
    public final Function0 callback;
    public final Function1 onSuccess;
    public final Function1 onError;

    /**
     * activity is the last constructor argument but is stored like the others, so callers must
     * pass arguments in this order.
     */
    public ItemActionFunction(int mode, Channel2 item, Function0 callback, Function1 onSuccess, Function1 onError, Activity activity) {
        this.mode = mode;
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        // mode 0 opens the channel menu; every other value opens the EPG menu.
        switch (mode) {
            case 0: {
                Function1 onSuccess = this.onSuccess;
                Function1 onError = this.onError;
                ChannelMenus.showChannelMenu(item, callback, onSuccess, onError, activity);
                return Unit.INSTANCE;
            }
            default:
                Function1 onSuccess = this.onSuccess;
                Function1 onError = this.onError;
                ChannelMenus.showEpgMenu(item, callback, onSuccess, onError, activity);
                return Unit.INSTANCE;
        }
    }
}
