package unnamed;

import android.view.View;

/** Stand-in for the native-ad hook of a row's view (the ad network is not served): no ad is shown, the view stays as it is. */
public final class FacebookAdHook {
    public final View view;

    public FacebookAdHook(View view) {
        this.view = view;
    }
}
