package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.eh from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use (the device's locale script).
 */
public final class eh {
    private eh() {
    }

    /** The script of the default locale (e.g. "Latn"), or "" when the locale names none. */
    public static String f(Context context) {
        return Locale.getDefault().getScript();
    }
}
