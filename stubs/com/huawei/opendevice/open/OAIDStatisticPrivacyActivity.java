package com.huawei.opendevice.open;

/**
 * Stand-in for com.huawei.opendevice.open.OAIDStatisticPrivacyActivity of the Huawei open device
 * SDK (the web page on the advertising id statistics), which is not served; it shows nothing.
 */
public class OAIDStatisticPrivacyActivity extends BaseWebActivity {
}
