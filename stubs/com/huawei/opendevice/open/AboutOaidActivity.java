package com.huawei.opendevice.open;

/**
 * Stand-in for com.huawei.opendevice.open.AboutOaidActivity of the Huawei open device SDK (the
 * screen that explains the advertising id in a web view), which is not served; it shows nothing.
 */
public class AboutOaidActivity extends BaseWebActivity {
}
