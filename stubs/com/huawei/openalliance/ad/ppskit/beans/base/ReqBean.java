package com.huawei.openalliance.ad.ppskit.beans.base;

import android.content.Context;

/** Stand-in for com.huawei.openalliance.ad.ppskit.beans.base.ReqBean from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public abstract class ReqBean {
    public abstract String getUrlPath();

    public abstract String getServerSig(Context context);

    public abstract String getReqType();
}
