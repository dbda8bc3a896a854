/*
 * Starts a splash ad for a job. The ad is built on a MutableContextWrapper around the job's
 * context, given the current orientation, audio focus type 1 and the app's label as media name.
 * The load listener maps a failure to job.onFailed and a successful load to job.onLoaded, passing
 * a SplashAdSession that holds the ad, the wrapper and the orientation.
 */
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.TryRoom;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAd;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public final class SplashAdHelper {

    public static void showSplashAd(final Job job, String adSlotId) {
        Context rawContext = job.context;
        // The wrapper lets SplashAdSession later rebase the ad's context on the showing activity
        // and then back on this original context.
        final MutableContextWrapper contextWrapper = new MutableContextWrapper(rawContext);
        Context context = job.context;
        Resources resources = context.getResources();
        // The orientation code is 0 for landscape and 1 for anything else;
        // SplashAdSession.matchesOrientation uses the same coding.
        int splashOrientation = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;

        final SplashAd splashAd = new SplashAd(contextWrapper);
        splashAd.setAdParam(adSlotId, splashOrientation, new AdParam.Builder().build());
        splashAd.setAudioFocusType(1);

        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo.icon != 0) {
        }
        splashAd.setMediaNameString(context.getPackageManager().getApplicationLabel(appInfo).toString());

        SplashLoadListener loadListener = new SplashLoadListener() {
            @Override
            public final void onAdFailed(int errorCode) {
                Logger5 logger = Clock.logger;
                job.onFailed();
            }

            @Override
            public final void onAdLoaded() {
                MutableContextWrapper wrapper = contextWrapper;
                int savedOrientation = splashOrientation;
                SplashAd ad = splashAd;
                SplashAdSession session = new SplashAdSession(ad, wrapper, savedOrientation);
                job.onLoaded(session);
            }
        };
        TryRoom.DianePie();
    }
}
