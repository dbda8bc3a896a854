package com.huawei.hms.ads.splash.listener;

/** Stand-in for the splash display listener of the Huawei HMS ads SDK, which is not served. */
public interface SplashListener {
    void onAdShowed();

    void onAdDismissed();
}
