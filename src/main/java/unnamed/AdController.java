package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads and shows the full-screen ads of each AdType and the banner of a screen.
 */
public abstract class AdController {
    public abstract void init(Context context);

    public abstract void loadAd(AdType type, Activity activity, AdLoadCallback listener);

    public abstract boolean isAdReady(AdType type);

    /**
     * Shows the loaded ad of the type; onShown runs once it is on screen. False when none is ready.
     */
    public abstract boolean showAd(AdType type, Activity activity, Function0 onShown);

    public abstract View createBanner(ViewGroup viewGroup, FragmentActivity activity);

    public abstract void showBanner(View view, FragmentActivity activity, boolean blocking);

    public abstract void releaseBanner(View view);

    public abstract void stopBanner();
}
