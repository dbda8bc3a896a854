package unnamed;

import android.app.Activity;

public final class ItemActionFunction implements Callback5 {
    public final int mode;
    public final Channel2 item;
    public final Activity activity;
    public final Callback5 callback;
    public final ar1 onSuccess;
    public final ar1 onError;

    public ItemActionFunction(int mode, Channel2 item, Callback5 callback, ar1 onSuccess, ar1 onError, Activity activity) {
        this.mode = mode;
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ar1 onSuccess = this.onSuccess;
                ar1 onError = this.onError;
                ChannelMenus.showMenu(item, callback, onSuccess, onError, activity);
                return xj4.a;
            }
            default:
                ar1 onSuccess = this.onSuccess;
                ar1 onError = this.onError;
                ChannelMenus.showSecondaryMenu(item, callback, onSuccess, onError, activity);
                return xj4.a;
        }
    }
}
