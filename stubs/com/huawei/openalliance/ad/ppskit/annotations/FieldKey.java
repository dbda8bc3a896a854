package com.huawei.openalliance.ad.ppskit.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for com.huawei.openalliance.ad.ppskit.annotations.FieldKey from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldKey {
    String name();
}
