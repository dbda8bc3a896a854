package com.huawei.openalliance.ad.ppskit.beans.tv;

/** Stand-in for com.huawei.openalliance.ad.ppskit.beans.tv.CycleFcCount from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public class CycleFcCount {
}
