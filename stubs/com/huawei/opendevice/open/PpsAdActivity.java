package com.huawei.opendevice.open;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for com.huawei.opendevice.open.PpsAdActivity of the Huawei HMS ads SDK, which is not
 * served: the ad-privacy web page activity, with the web view (c0) the project injects into.
 */
public class PpsAdActivity extends Activity {
    public WebView c0;
}
