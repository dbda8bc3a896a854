package com.huawei.openalliance.ad.ppskit.inter.data;

/** Stand-in for com.huawei.openalliance.ad.ppskit.inter.data.MaterialClickInfo from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public class MaterialClickInfo {
}
