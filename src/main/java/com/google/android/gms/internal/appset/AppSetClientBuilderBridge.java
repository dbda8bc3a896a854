package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Api;

/**
 * Public door to the library's package-private client builder of the app set API (zzn, which
 * builds the app set GmsClient zzd), for the app's copy of the app set client,
 * unnamed.AppSetIdProvider, whose API entry needs it.
 */
public final class AppSetClientBuilderBridge {
    private AppSetClientBuilderBridge() {
    }

    public static Api.AbstractClientBuilder<zzd, Api.ApiOptions.NoOptions> clientBuilder() {
        return new zzn();
    }
}
