package com.huawei.opendevice.open;

/**
 * Stand-in for com.huawei.opendevice.open.OAIDSettingActivity of the Huawei open device SDK (the
 * advertising-id settings screen), which is not served; it shows nothing.
 */
public class OAIDSettingActivity extends BaseSettingActivity {
}
