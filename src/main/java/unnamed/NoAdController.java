package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the ad services (AppLovin MAX and Huawei ads behind AdManager), which are not
 * rebuilt: every load ends without an ad, none is ever ready, and no banner is shown.
 */
public final class NoAdController extends AdController {
    @Override
    public void init(Context context) {
    }

    @Override
    public void loadAd(AdType type, Activity activity, AdLoadCallback listener) {
        listener.invoke(false);
    }

    @Override
    public boolean isAdReady(AdType type) {
        return false;
    }

    @Override
    public boolean showAd(AdType type, Activity activity, Function0 onShown) {
        return false;
    }

    @Override
    public View createBanner(ViewGroup viewGroup, FragmentActivity activity) {
        return viewGroup;
    }

    @Override
    public void showBanner(View view, FragmentActivity activity, boolean blocking) {
    }

    @Override
    public void releaseBanner(View view) {
    }

    @Override
    public void stopBanner() {
    }
}
