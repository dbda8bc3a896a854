package com.huawei.opendevice.open;

import android.app.Activity;

/**
 * Stand-in for com.huawei.opendevice.open.BaseWebActivity of the Huawei open device SDK, which is
 * not served: the screen that shows the privacy statement in a web view. The stand-in has no web
 * view, so nothing is loaded and no statement is shown.
 */
public class BaseWebActivity extends Activity {

    /** Told the request of each statement that was opened (the SDK's shipped name d). */
    public interface d {
        void a(Object request);
    }

    /** Loads url in the web view: the stand-in has none. */
    public void a(String url) {
    }

    /** Shows that the statement could not be loaded: the stand-in has nothing to show. */
    public void b() {
    }
}
