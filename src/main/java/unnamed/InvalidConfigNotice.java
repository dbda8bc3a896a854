package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Posted by ConfigLaunchTask when the config string gives no account: tells the user it could not be read. */
public final class InvalidConfigNotice implements Runnable {
    public final Activity activity;

    public InvalidConfigNotice(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, App.appContext.getString(R.string.config_invalid));
    }
}
