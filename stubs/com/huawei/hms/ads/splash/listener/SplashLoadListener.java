package com.huawei.hms.ads.splash.listener;

/** Stand-in for the splash load listener of the Huawei HMS ads SDK, which is not served. */
public abstract class SplashLoadListener {
    public abstract void onAdFailed(int errorCode);

    public abstract void onAdLoaded();
}
