package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for com.huawei.hms.ads.splash.SplashView of the Huawei HMS ads SDK, which is not
 * served: the view a splash ad is drawn in (it shows nothing here).
 */
public class SplashView extends FrameLayout {
    public SplashView(Context context) {
        super(context);
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
    }
}
