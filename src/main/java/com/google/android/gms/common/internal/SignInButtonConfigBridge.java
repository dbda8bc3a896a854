package com.google.android.gms.common.internal;

/**
 * Door to the library's sign-in button request (play-services-base zax: version, size, colour,
 * scopes), whose constructor is package-private, for the app's copy of the sign-in button
 * creator, unnamed.SignInButtonFactory.
 */
public final class SignInButtonConfigBridge {
    private SignInButtonConfigBridge() {
    }

    public static zax newRequest(int version, int size, int color) {
        return new zax(version, size, color, null);
    }
}
