package com.google.android.gms.cast;

import android.os.Bundle;

/**
 * Door to the package-private fields of the cast API's options (Cast.CastOptions: device,
 * listener, extras and flags), for the app's copy of the cast API's client builder,
 * unnamed.ClientBuilder, which builds the cast client from them as the library's own builder does.
 */
public final class CastOptionsBridge {
    private CastOptionsBridge() {
    }

    public static CastDevice device(Cast.CastOptions options) {
        return options.zza;
    }

    public static Cast.Listener listener(Cast.CastOptions options) {
        return options.zzb;
    }

    public static Bundle extras(Cast.CastOptions options) {
        return options.zzc;
    }

    public static int flags(Cast.CastOptions options) {
        return options.zzd;
    }
}
