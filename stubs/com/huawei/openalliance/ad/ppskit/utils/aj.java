package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.aj from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. It tells which of the SDK's four service sites a
 * country code belongs to (China, the Asian "HK" site for any other code, Europe, Russia); the SDK's own site
 * tables are not here, so Europe is the EEA countries, the United Kingdom and Switzerland.
 */
public final class aj {
    private static final Set<String> EUROPE = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    private aj() {
    }

    private static String upper(String countryCode) {
        return countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT);
    }

    /** China site. */
    public static boolean a(String countryCode, Context context) {
        return "CN".equals(upper(countryCode));
    }

    /** Asian ("HK") site: any other two-letter code. */
    public static boolean b(String countryCode, Context context) {
        String code = upper(countryCode);
        return code.length() == 2 && !a(code, context) && !c(code, context) && !d(code, context);
    }

    /** European site. */
    public static boolean c(String countryCode, Context context) {
        return EUROPE.contains(upper(countryCode));
    }

    /** Russian site. */
    public static boolean d(String countryCode, Context context) {
        return "RU".equals(upper(countryCode));
    }
}
