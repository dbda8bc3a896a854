/*
 * Integer identifier of one XML resource, in a holder class with a private constructor.
 */
package com.huawei.hms.ads.base;

public final class R$xml {
    public static int image_share_filepaths = 2132148226;

    private R$xml() {
    }
}
