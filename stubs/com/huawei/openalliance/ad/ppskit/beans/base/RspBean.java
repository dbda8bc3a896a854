package com.huawei.openalliance.ad.ppskit.beans.base;

/** Stand-in for com.huawei.openalliance.ad.ppskit.beans.base.RspBean from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public abstract class RspBean {
}
