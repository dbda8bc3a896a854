package com.huawei.hms.ads.splash;

import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

/**
 * Stand-in for com.huawei.hms.ads.splash.SplashAd of the Huawei HMS ads SDK, which is not served:
 * it never loads an ad, so isLoaded stays false and a load reports failure.
 */
public class SplashAd {
    public final Context context;
    public SplashListener listener;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void setAdParam(String adSlotId, int orientation, AdParam param) {
    }

    public void setAudioFocusType(int type) {
    }

    public void setMediaNameString(String name) {
    }

    public void loadAd(SplashLoadListener loadListener) {
        loadListener.onAdFailed(-1);
    }

    public boolean isLoaded() {
        return false;
    }

    public SplashView getSplashView() {
        return null;
    }

    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }
}
