/*
 * Integer identifiers for attribute resources, grouped by name prefix into font, hiad_ and
 * progress_ entries plus a few others.
 */
package com.huawei.hms.ads.base;

/**
 * The fields are static but not final, so their values are read at run time rather than inlined
 * into callers; the private constructor prevents instances.
 */
public final class R$attr {
    public static int alpha = 2130968631;
    public static int font = 2130969248;
    public static int fontProviderAuthority = 2130969250;
    public static int fontProviderCerts = 2130969251;
    public static int fontProviderFetchStrategy = 2130969253;
    public static int fontProviderFetchTimeout = 2130969254;
    public static int fontProviderPackage = 2130969255;
    public static int fontProviderQuery = 2130969256;
    public static int fontStyle = 2130969258;
    public static int fontVariationSettings = 2130969259;
    public static int fontWeight = 2130969260;
    public static int hiad_adId = 2130969313;
    public static int hiad_bannerSize = 2130969314;
    public static int hiad_roundCorner = 2130969324;
    public static int progress_fillColor = 2130969817;
    public static int progress_innerColor = 2130969818;
    public static int progress_maxProgress = 2130969819;
    public static int progress_outerColor = 2130969820;
    public static int progress_outerRadius = 2130969821;
    public static int progress_progress = 2130969822;
    public static int progress_progressWidth = 2130969823;
    public static int progress_startPoint = 2130969824;
    public static int progress_textColor = 2130969825;
    public static int progress_textSize = 2130969826;
    public static int trackEnable = 2130970202;
    public static int ttcIndex = 2130970227;

    private R$attr() {
    }
}
