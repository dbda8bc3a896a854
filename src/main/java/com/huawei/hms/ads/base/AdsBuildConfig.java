/*
 * Fixed build constants for the ads base module: release type, security flavor, debugging off,
 * plus numeric and dotted versions.
 */
package com.huawei.hms.ads.base;

public final class AdsBuildConfig {
    public static final String APPLICATION_ID = "com.huawei.hms.ads.base";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "security";
    public static final int VERSION_CODE = 130491301;
    public static final String VERSION_NAME = "13.4.91.301";
}
