package com.huawei.openalliance.ad.ppskit;

import android.content.Context;
import android.util.Pair;

/**
 * Stand-in for the Huawei ads SDK's caller-info lookup (shipped name abd), which is not served:
 * it knows no caller, so a(context, name) answers null.
 */
public final class abd {
    private static final abd INSTANCE = new abd();

    private abd() {
    }

    public static abd a() {
        return INSTANCE;
    }

    /** The caller's package and version for name: none without the SDK. */
    public Pair a(Context context, String name) {
        return null;
    }
}
