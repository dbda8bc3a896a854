/*
 * Integer identifiers for three plural string resources, in a non-instantiable holder class.
 */
package com.huawei.hms.ads.base;

public final class R$plurals {
    public static int hiad_dismiss_dilaog = 2131820546;
    public static int hiad_no_prompt_in_days = 2131820548;
    public static int hiad_reward_countdown = 2131820551;

    private R$plurals() {
    }
}
