/*
 * Holds the integer identifier of one integer resource, in a class that cannot be instantiated.
 */
package com.huawei.hms.ads.base;

public final class R$integer {
    public static int status_bar_notification_info_maxnum = 2131427411;

    private R$integer() {
    }
}
