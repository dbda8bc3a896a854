package com.huawei.openalliance.ad.ppskit;

/**
 * Stand-in for the PPS kit's portrait loader (shipped name lq) of the Huawei HMS ads SDK, which is
 * not served: only the type OaidRequester names; nothing of it is used.
 */
public class lq {
}
