package com.huawei.openalliance.ad.ppskit.beans.inner;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.beans.inner.CountryCodeBean from the Huawei HMS ads SDK
 * (PPS kit), which is not served: only what the project's copies of that SDK use. The country comes from
 * the default locale ("UNKNOWN" when it names none).
 */
public class CountryCodeBean {
    public CountryCodeBean(Context context) {
    }

    public String a() {
        String country = Locale.getDefault().getCountry();
        return country == null || country.isEmpty() ? "UNKNOWN" : country.toUpperCase(Locale.ROOT);
    }
}
