package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Posted by ConfigLaunchTask when the config's account is of a provider type this app has no ProviderType for. */
public final class UnsupportedProviderNotice implements Runnable {
    public final Activity activity;

    public UnsupportedProviderNotice(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, App.appContext.getString(R.string.provider_type_unsupported));
    }
}
