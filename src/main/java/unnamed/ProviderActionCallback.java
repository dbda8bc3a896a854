/*
 * Callback that opens the mass-hide channel menu over the given activity for the provider held by
 * a ProviderReloader, then returns Unit. ActivityActionRunnable passes it to
 * PinManager.requestPin.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

public final class ProviderActionCallback implements Function0 {
    public final Activity activity;
    public final ProviderReloader reloader;

    public ProviderActionCallback(Activity ctx, ProviderReloader reloaderArg) {
        this.activity = ctx;
        this.reloader = reloaderArg;
    }

    @Override
    public final Object invoke() {
        int none = ChannelHideMenu.NONE;
        Account2 provider = this.reloader.provider;
        ChannelHideMenu.showMassHideMenu(this.activity, null, provider, null, 10);
        return Unit.INSTANCE;
    }
}
