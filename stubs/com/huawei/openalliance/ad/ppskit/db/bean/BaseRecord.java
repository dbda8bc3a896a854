package com.huawei.openalliance.ad.ppskit.db.bean;

/** Stand-in for com.huawei.openalliance.ad.ppskit.db.bean.BaseRecord from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public abstract class BaseRecord {
}
